/*
 * Fetches pay info for the selected order off the UI thread into activity.payInfo. It sends 2 when
 * a non-empty string came back, and 1 when the string is empty or null or no ticket is selected.
 */
package com.renviza.soltezo;

import android.text.TextUtils;

class PayInfoLoadRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	PayInfoLoadRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		if (MyTicketActivity.selectedTicket != null) {
			activity.payInfo = activity.orderService.queryPayInfo(MyTicketActivity.selectedTicket.getTKOrderNo());
			if (!TextUtils.isEmpty(activity.payInfo)) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
