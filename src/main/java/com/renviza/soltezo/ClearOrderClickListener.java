/*
 * Asks for confirmation before clearing the current order: after a network check it shows a
 * MessageDialog whose confirm button runs ClearOrderConfirmListener.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.MessageDialog;
import com.renviza.util.NetworkUtil;

class ClearOrderClickListener implements View.OnClickListener{
	final MyTicketAssistActivity activity;
	
	ClearOrderClickListener(MyTicketAssistActivity myTicketAssistActivity) {
		this.activity = myTicketAssistActivity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.checkNetwork(activity, true)) {
			String title = activity.getResources().getString(R.string.title_clear_order);
			String message = activity.getResources().getString(R.string.content_clear_order);
			MessageDialog dialog = new MessageDialog(activity, title, message);
			// Nothing is cleared until the user confirms, and this listener is passed on so the
			// callback can reach the activity.
			dialog.setConfirmCallback(new ClearOrderConfirmListener(this));
			dialog.show();
		}
	}
}
