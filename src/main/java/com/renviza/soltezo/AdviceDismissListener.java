/*
 * Moves from the advice screen to AdviceResultActivity when the tip dialog closes, but only if the
 * static TipDialog.confirmed flag is set; any other dismissal leaves the activity as it is. The
 * owning AdviceHandler supplies the activity whose send thread and begin date are used.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.soltezo.dialog.TipDialog;
import com.renviza.util.DateTimeUtils;

class AdviceDismissListener implements DialogInterface.OnDismissListener {

	/**
	 * Constructor
	 * 
	 * @param h
	 *            The handler to own the listener.
	 */
	AdviceDismissListener(AdviceHandler h) {
		handler = h;
	}

	/**
	 * The callback when dismissed
	 * 
	 * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (TipDialog.confirmed) {
			// A send thread that is still running is interrupted so it does not keep working after
			// the activity finishes below.
			if (handler.activity.sendThread != null
					&& handler.activity.sendThread.isAlive()) {
				handler.activity.sendThread
						.interrupt();
			}
			Intent intent = new Intent();
			intent.putExtra("CustID",
					MainActivity.currentUser.getServerId());
			intent.putExtra("BDate",
					handler.activity.beginDate);
			// The end date is the time of dismissal, so the range runs from beginDate to now.
			String tempEndDate = DateTimeUtils
					.formatDate(System.currentTimeMillis());
			intent.putExtra("EDate", tempEndDate);
			intent.setClass(
					handler.activity,
					AdviceResultActivity.class);
			handler.activity.startActivity(intent);
			handler.activity.finish();
		}
	}

	/**
	 * The owner handler
	 */
	private final AdviceHandler handler;
}
