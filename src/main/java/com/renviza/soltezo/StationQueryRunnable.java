/*
 * Runs a station query once input has settled, then posts the nodes to searchHandler as message 2
 * under "WS_RESULT" for StationListHandler.
 */
package com.renviza.soltezo;

import android.os.Bundle;
import android.os.Message;

import com.seltara.greendao.StationNodeInfo;

import java.util.ArrayList;
import java.util.List;

class StationQueryRunnable implements Runnable {
	
	final ChooseListActivity activity;

	StationQueryRunnable(ChooseListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		boolean cooling = true;
		while (cooling) { // Waits until a second has passed since the last input
			// StationSearchTextWatcher moves lastTime on each edit while filtering; for example,
			// an edit at 5000 ms defers the query until after 6000 ms. keyword and stationCode are
			// read only at that point.
			if (System.currentTimeMillis() - activity.lastTime > 1000) {
				List<StationNodeInfo> nodes = activity.loader.queryNodes(activity.stationCode, activity.keyword);

				Message msg = activity.searchHandler.obtainMessage();
				msg.what = 2;

				Bundle bd = new Bundle();
				// queryNodes must return an ArrayList, or this cast throws ClassCastException.
				bd.putSerializable("WS_RESULT", (ArrayList<StationNodeInfo>) nodes);
				msg.setData(bd);

				activity.searchHandler.sendMessage(msg);
				
				cooling = false;
			}
		}
	}
}
