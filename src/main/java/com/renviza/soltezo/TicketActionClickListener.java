/*
 * Handles the action button on the ticket detail screen after a network check. An order with
 * status 3 asks for confirmation first and deletes through CancelConfirmCallback. Otherwise the
 * action thread is interrupted, and BackTicketActivity replaces this screen when the order has
 * status 9 or isEnabled is set.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.renviza.soltezo.dialog.MessageDialog;
import com.renviza.util.NetworkUtil;

class TicketActionClickListener implements View.OnClickListener {
	final MyTicketAssistActivity activity;
	
	TicketActionClickListener(MyTicketAssistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtil.checkNetwork(activity,
				true)) {
			return;
		}

		if (MyTicketActivity.selectedTicket != null
				&& MyTicketActivity.selectedTicket.getTKOrderStatus() == 3) {
			Resources res = activity.getResources();
			String title = res.getString(R.string.cancel_title);
			String msg = res.getString(R.string.cancel_message);
			MessageDialog cancelDialog = new MessageDialog(
					activity, title, msg);
			cancelDialog.setConfirmCallback(new CancelConfirmCallback(
					this));
			cancelDialog.show();
		} else {
			if (activity.actionThread != null
					&& activity.actionThread.isAlive()) {
				activity.actionThread.interrupt();
			}
			// Status 9 is what AssistHandler case 5 writes. With a null selectedTicket, only
			// isEnabled can open BackTicketActivity; otherwise the click just stops the action
			// thread.
			if ((MyTicketActivity.selectedTicket != null && MyTicketActivity.selectedTicket
					.getTKOrderStatus() == 9)
					|| activity.isEnabled) {
				Intent i = new Intent();
				i.setClass(activity,
						BackTicketActivity.class);
				activity.startActivity(i);
				activity.finish();
			}
		}
	}
}
