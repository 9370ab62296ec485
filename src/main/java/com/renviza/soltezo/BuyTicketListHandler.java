/*
 * Ends the ticket list's loading state when message 1 arrives by stopping the loader thread,
 * closing the progress dialog and clearing loading. Other message codes are ignored.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;

class BuyTicketListHandler extends Handler {
	
	final BuyTicketListActivity activity;
	
	BuyTicketListHandler(BuyTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loaderThread.interrupt();
			activity.progressDialog.dismiss();
			activity.loading = false;
			return;
		default:
			break;
		}	
	}
}
