/*
 * Copies the date picked in a list dialog into dateText when the dialog closes; an empty selection
 * leaves the shown date unchanged, and unlike the certificate-type dialog the value is not
 * trimmed.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class SearchDateDismissListener implements DialogInterface.OnDismissListener {
	final SearchTicketActivity activity;
	private final ListDialog dialog;

	SearchDateDismissListener(SearchTicketActivity searchTicketActivity, ListDialog listDialog) {
		activity = searchTicketActivity;
		dialog = listDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog2) {
		if (!dialog.selectedItem.equals("")) {
			activity.dateText.setText(dialog.selectedItem);
		}
	}
}
