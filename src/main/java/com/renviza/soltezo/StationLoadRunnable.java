/*
 * Off the UI thread, syncs the stations of the city named in the string resources as of now, then
 * messages the list screen's handler.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.remote.StationQuery;

class StationLoadRunnable implements Runnable {
	
	final BuyTicketListActivity activity;
	
	StationLoadRunnable(BuyTicketListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		new StationQuery(activity).syncStations(activity.getString(R.string.city), System.currentTimeMillis());
		// Message 1 tells BuyTicketListHandler to end the loading state.
		activity.handler.sendEmptyMessage(1);
	}
}
