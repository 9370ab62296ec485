/*
 * Runs when the user confirms the cancel dialog from TicketActionClickListener: it shows a
 * cancelable progress dialog and restarts deleteRunnable on the action thread.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;

import com.renviza.soltezo.dialog.ConfirmCallback;

class CancelConfirmCallback implements ConfirmCallback {
	final TicketActionClickListener parent;
	
	CancelConfirmCallback(TicketActionClickListener ticketActionClickListener) {
		parent = ticketActionClickListener;
	}
	
	@Override
	public void onConfirmClick(View v) {
		// The dialog is stored on the activity so AssistHandler cases can dismiss it later.
		parent.activity.progressDialog = ProgressDialog.show(parent.activity, null, "正在为您删除该订单");
		parent.activity.progressDialog
				.setCancelable(true);
		if (parent.activity.actionThread != null
				&& parent.activity.actionThread
						.isAlive()) {
			parent.activity.actionThread
					.interrupt();
		}
		parent.activity.actionThread = new Thread(
				parent.activity.deleteRunnable);
		parent.activity.actionThread.start();
	}
}
