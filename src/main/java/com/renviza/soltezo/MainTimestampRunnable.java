/*
 * Syncs the station data under the recent-sync key with the current time, then sends code 25 to
 * the activity's uiHandler only after the sync call returns.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.remote.StationQuery;

class MainTimestampRunnable implements Runnable {
	MainTimestampRunnable(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		StationQuery stationQuery = new StationQuery(activity);
		long time = System.currentTimeMillis();
		stationQuery.syncStations(activity.getString(R.string.sys_db_key_recent_sync), time);
		activity.uiHandler.sendEmptyMessage(25);
	}

	private final MainActivity activity;
}
