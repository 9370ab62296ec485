/*
 * Searches station nodes off the main thread through the activity's loader, then hands the list to
 * showSearchResult on the main thread.
 */
package com.renviza.soltezo;

import android.os.AsyncTask;

import com.seltara.greendao.StationNodeInfo;

import java.util.List;

class StationQueryTask extends AsyncTask<String, Void, List<StationNodeInfo>> {

	final ChooseListActivity activity;

	StationQueryTask(ChooseListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Expects params as city then search term; fewer than two, or a destroyed activity, yields
	 * null, which is still passed to showSearchResult.
	 */
	protected List<StationNodeInfo> queryStations(String... params) {
		List<StationNodeInfo> list = null;
		if (params != null && params.length >= 2) {
			String city = params[0];
			String term = params[1];
			if (!activity.destroyed)
				list = activity.loader.queryNodes(city, term);
		}
		return list;
	}
	
	protected void showStations(List<StationNodeInfo> result) {
		super.onPostExecute(result);
		activity.showSearchResult(result);
	}

	
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected List<StationNodeInfo> doInBackground(String... params) {
		return queryStations(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(List<StationNodeInfo> result) {
		showStations(result);
	}

	

}
