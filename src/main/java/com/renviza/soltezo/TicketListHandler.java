/*
 * Reacts on the ticket list screen to numbered messages such as those from TicketQueryTask. Each
 * handled case first closes the progress dialog. Case 1 then reloads by the current filter, case 3
 * does nothing more, and case 4 rebuilds the list from the local database for the stored
 * certificate and phone.
 */
package com.renviza.soltezo;

import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renviza.soltezo.adapter.OrderListAdapter;
import com.soltezo.greendao.TicketInfo;

import java.util.ArrayList;
import java.util.List;

class TicketListHandler extends Handler {
	final MyTicketActivity activity;
	
	TicketListHandler(MyTicketActivity myticket) {
		activity = myticket;
	}

	@Override
	public void handleMessage(Message msg) {
		if(activity.isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 1:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.reloadByFilter();
			break;
		case 3:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			break;
		case 4:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}

			try {
				// ticketItems is replaced before querying, so if the query throws, it stays empty
				// while the old count and adapter remain on screen.
				activity.ticketItems = new ArrayList<TicketInfo>();
				// Keeps rows not flagged deleted whose TKOP_TIME is within 15 days of local now
				// (24*60*60*15 = 1,296,000 seconds). The certificate must match exactly, and the
				// phone matches as a substring. One row is kept per order number, newest order
				// first.
				List<TicketInfo> ticketList = this.activity.ticketDao
						.queryWhere(" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*15) "
								+ " and CUST_CER_NO = "
								+ DatabaseUtils.sqlEscapeString(activity.certNo)
								+ " and TKCUST_TEL like "
								+ DatabaseUtils.sqlEscapeString("%" + activity.telNo + "%")
								+ " group by TKORDER_NO order by ORDER_CREATE_TIME desc");
				// A null or empty result skips fillTickets, so the count shows 0 and the adapter
				// gets the empty list.
				if (ticketList != null && ticketList.size() > 0) {
					activity.fillTickets(ticketList);
				}
				activity.countText
						.setText(String.valueOf(activity.ticketItems.size()));
				OrderListAdapter adapter = new OrderListAdapter(
						activity, activity.ticketItems);
				activity.ticketList.setAdapter(adapter);
				activity.ticketList.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				// failures are ignored
			}
			break;
		}
	}
}
