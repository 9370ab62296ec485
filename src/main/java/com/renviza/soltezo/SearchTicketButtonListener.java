/*
 * Leaves the ticket list for SearchTicketActivity and finishes the list, but ignores clicks while
 * the list is still loading.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;

class SearchTicketButtonListener implements View.OnClickListener {
	
	final BuyTicketListActivity activity;
	
	SearchTicketButtonListener(BuyTicketListActivity activity) {  
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.loading) {
			Intent intent = new Intent();
			intent.setClass(activity, SearchTicketActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
