/*
 * Copies the time picked in a list dialog into timeText when the dialog closes; an empty selection
 * leaves the shown time unchanged, and the value is not trimmed.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class SearchTimeDismissListener implements DialogInterface.OnDismissListener {
	final SearchTicketActivity activity;
	private final ListDialog dialog;

	SearchTimeDismissListener(SearchTicketActivity searchTicketActivity, ListDialog listDialog) {
		activity = searchTicketActivity;
		dialog = listDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog2) {
		if (!dialog.selectedItem.equals("")) {
			activity.timeText.setText(dialog.selectedItem);
		}
	}
}
