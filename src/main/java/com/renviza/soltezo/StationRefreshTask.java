/*
 * Re-syncs stored station nodes for each given city whose newest record is more than six whole
 * days old, and keeps activity.filtering true while the task runs.
 */
package com.renviza.soltezo;

import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.text.TextUtils;

class StationRefreshTask extends AsyncTask<String, Void, Void> {

	final ChooseListActivity activity;

	StationRefreshTask(ChooseListActivity activity) {
		this.activity = activity;
	}
	
	protected Void refreshStaleStations(String... params) {
		if (params != null) {
			final int l = params.length;
			for (int i=0; i<l; i++) {
				// now is read for each city and passed to syncNodes as the new update time.
				long now = System.currentTimeMillis();
				String city = params[i];
				// Empty names are skipped, and once the activity is destroyed every remaining city
				// is skipped.
				if (!TextUtils.isEmpty(city) && !activity.destroyed) {
					long maxDate = activity.nodeDao.getLatestUpdateTime(" NDSTATION=" + DatabaseUtils.sqlEscapeString(city) + " ");
					long duration = now - maxDate;
					// Whole days, truncated: a record 7.5 days old gives 7 and syncs, while 6.9
					// days gives 6 and does not.
					int days = (int) (duration / 1000 / 60 / 60 / 24);
					if (days > 6) {
						activity.loader.syncNodes(city, now);
					}
				}
			}
		}
		return null;
	}
	
	protected void finishRefresh(Void result) {
		super.onPostExecute(result);
		activity.filtering = false;
	}

	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected Void doInBackground(String... params) {
		return refreshStaleStations(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Void result) {
		finishRefresh(result);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.filtering = true;
	}
	
	

}
