/*
 * Stores each non-null location fix from the Baidu location service into the search activity, so a
 * null callback keeps the last fix.
 */
package com.renviza.soltezo;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class SearchLocationListener implements BDLocationListener {
	final SearchTicketActivity activity;

	SearchLocationListener(SearchTicketActivity searchTicketActivity) {
		activity = searchTicketActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			activity.location = location;
		}
	}

}
