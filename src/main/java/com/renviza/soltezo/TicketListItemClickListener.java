/*
 * Turns a tapped ticket into a new search in SearchTicketResultActivity and finishes the list.
 * Taps are ignored while loading is true.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renviza.util.DateTimeUtils;
import com.soltezo.greendao.StationInfo;
import com.soltezo.greendao.TicketInfo;

class TicketListItemClickListener implements AdapterView.OnItemClickListener {
	
	final BuyTicketListActivity activity;
	
	TicketListItemClickListener(BuyTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!activity.loading) {
			TicketInfo ti = activity.tickets.get(position);
			
			// The station's full name from stationDao replaces the ticket's stored name only when
			// the ticket has a code, the lookup finds a station, and that station's full name is
			// non-empty.
			String fromName = ti.getTKOwnerStationName();
			if (!TextUtils.isEmpty(ti.getTKOwnerStationCode())) {
				StationInfo si = activity.stationDao.findByCode(ti.getTKOwnerStationCode());
				if (null != si && !TextUtils.isEmpty(si.getSTFullName())) {
					fromName = si.getSTFullName();
				}
			}
			
			Intent intent = new Intent();
			intent.setClass(activity, SearchTicketResultActivity.class);
			intent.putExtra("Area", ti.getTKArea());
			intent.putExtra("StartStation", fromName);
			intent.putExtra("EndStation", ti.getTKDstName());
			// The date is one day ahead: 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int.
			intent.putExtra("Date", DateTimeUtils.formatDate(System.currentTimeMillis() + 24 * 3600 * 1000));
			// Time uses the buy_list_all_time string rather than a specific time.
			intent.putExtra("Time", activity.getString(R.string.buy_list_all_time));
			activity.startActivity(intent);
			activity.finish();
		}
		
	}

}
