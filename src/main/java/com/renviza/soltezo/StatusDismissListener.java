/*
 * Applies a chosen period to periodText and periodButton's label. For a logged-in user, it then
 * shows a cancelable loading dialog and runs loadAllTask on a new thread.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class StatusDismissListener implements DialogInterface.OnDismissListener {
	final StatusClickListener listener;
	private final ListDialog dialog;

	StatusDismissListener(StatusClickListener ticketListener,
			ListDialog listdialog) {
		listener = ticketListener;
		dialog = listdialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// An empty selectedItem changes nothing.
		if (!this.dialog.selectedItem.equals("")) {
			this.listener.activity.periodText = this.dialog.selectedItem;
			this.listener.activity.periodButton
					.setText(this.listener.activity.periodText);

			// With loginState 0 only the label changes. This thread is not stored on the activity,
			// so unlike the query thread it cannot be interrupted later.
			if (MainActivity.loginState != 0) {
				this.listener.activity.progressDialog = ProgressDialog.show(
						this.listener.activity, null,
						this.listener.activity.getString(R.string.loading));
				this.listener.activity.progressDialog.setCancelable(true);
				new Thread(this.listener.activity.loadAllTask).start();
			}
		}
	}
}
