/*
 * Applies a confirmed query dialog to the ticket list screen. Its start and end values become the
 * certificate number and phone, and the status and period labels are reset. When both values are
 * present, a half-month load starts on the query thread.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.renviza.soltezo.dialog.QueryDialog;
import com.renviza.util.NetworkUtil;

class DateRangeDismissListener implements DialogInterface.OnDismissListener {
	final DateRangeClickListener listener;
	private final QueryDialog dialog;

	DateRangeDismissListener(DateRangeClickListener ticketListener,
			QueryDialog querydialog) {
		listener = ticketListener;
		dialog = querydialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Only result 1 acts; any other result leaves the screen unchanged.
		switch (this.dialog.result) {
		case 1:
			this.listener.activity.certNo = this.dialog.startValue;
			this.listener.activity.telNo = this.dialog.endValue;
			this.listener.activity.statusText = "全部";
			this.listener.activity.statusButton
					.setText(this.listener.activity.statusText);
			this.listener.activity.periodText = "半月内";
			this.listener.activity.periodButton
					.setText(this.listener.activity.periodText);

			// Empty values or a failed network check still leave the labels reset, but nothing is
			// loaded.
			if (!this.listener.activity.certNo.equals("")
					&& !this.listener.activity.telNo.equals("")) {
				if (!NetworkUtil.checkNetwork(this.listener.activity, true)) {
					return;
				}

				this.listener.activity.progressDialog = ProgressDialog.show(
						this.listener.activity, null,
						this.listener.activity.getString(R.string.loading));
				this.listener.activity.progressDialog.setCancelable(true);
				// A running query thread is interrupted before loadHalfMonthTask replaces it, so
				// the activity tracks only the newest load.
				if (this.listener.activity.queryThread != null
						&& this.listener.activity.queryThread.isAlive()) {
					this.listener.activity.queryThread.interrupt();
				}
				this.listener.activity.queryThread = new Thread(
						this.listener.activity.loadHalfMonthTask);
				this.listener.activity.queryThread.start();
			}
			break;
		}
	}
}
