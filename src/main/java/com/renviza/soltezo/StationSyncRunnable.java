package com.renviza.soltezo;

/**
 * Syncs the station list as of the current time, off the UI thread.
 */
class StationSyncRunnable implements Runnable {
	final SearchTicketActivity activity;
	
	StationSyncRunnable(SearchTicketActivity searchTicketActivity) {
		activity = searchTicketActivity;
	}

	@Override
	public void run() {
		activity.stations = activity.stationQuery.syncStations(activity.getString(R.string.candidate_all_stations), System.currentTimeMillis());
		// A null or empty result sends message 1; a non-empty result sends message 2.
		if (activity.stations != null && activity.stations.size() > 0) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
