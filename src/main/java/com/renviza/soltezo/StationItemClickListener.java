/*
 * Returns the tapped station name to the caller as the "values" extra with RESULT_OK and closes
 * the chooser.
 */
package com.renviza.soltezo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StationItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChooseListActivity activity;
	
	StationItemClickListener(ChooseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		// Taps are ignored when items is null or the position has no matching entry in it, so
		// nothing is returned in those cases.
		if (activity.items != null && activity.items.length > position) {
			String item = activity.items[position];
			Intent intent = new Intent();
			intent.setClass(activity, SearchTicketActivity.class);
			intent.putExtra("values", item);
			activity.setResult(Activity.RESULT_OK, intent);

			activity.finish();
		}
	}
}
