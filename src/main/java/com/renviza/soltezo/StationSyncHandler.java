/*
 * Ends a station sync on the UI thread: 1 closes the progress dialog and warns that no stations
 * were found, and 2 just closes the dialog.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

/**
 * Handles the station sync result.
 */
class StationSyncHandler extends Handler {
	final SearchTicketActivity activity;
	
	StationSyncHandler(SearchTicketActivity searchTicketActivity) {
		activity = searchTicketActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch (msg.what) {
			case 1:
				activity.progressDialog.dismiss();
				MessageUtil.showToast(activity, activity.getString(R.string.msg_no_stations), Toast.LENGTH_LONG);				
				break;
			case 2:
				activity.progressDialog.dismiss();
				break;
			// Any other code leaves the progress dialog showing.
			default:
				break;
			}
		}
	}
}
