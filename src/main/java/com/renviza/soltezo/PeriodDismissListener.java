/*
 * When the ticket_status list dialog closes with a choice, copies it into statusText and
 * statusButton's label and reloads the list through reloadByFilter.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class PeriodDismissListener implements DialogInterface.OnDismissListener {
	final PeriodClickListener listener;
	private final ListDialog dialog;

	PeriodDismissListener(PeriodClickListener ticketListener,
			ListDialog listdialog) {
		listener = ticketListener;
		dialog = listdialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// An empty selectedItem leaves the filter, label and list untouched.
		if (!this.dialog.selectedItem.equals("")) {
			this.listener.activity.statusText = this.dialog.selectedItem;
			this.listener.activity.statusButton
					.setText(this.listener.activity.statusText);

			this.listener.activity.reloadByFilter();
		}
	}
}
