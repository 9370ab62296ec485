/*
 * Returns the text typed in the search box to the caller as the "values" extra with RESULT_OK and
 * closes the chooser, whether or not the text matches a station.
 */
package com.renviza.soltezo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class StationConfirmListener implements View.OnClickListener {
	
	final ChooseListActivity activity;
	
	StationConfirmListener(ChooseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String item = activity.searchInput.getText().toString();
		Intent intent = new Intent();
		intent.setClass(activity, SearchTicketActivity.class);
		intent.putExtra("values", item);
		activity.setResult(Activity.RESULT_OK, intent);

		activity.finish();
	}
	
}
