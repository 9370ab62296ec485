/*
 * When the certificate-type list dialog closes, copies its non-blank choice onto the register
 * screen's certTypeButton and clears certNoEdit.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class CertTypeDismissListener implements DialogInterface.OnDismissListener {
	final SelectItemClickListener parent;
	private final ListDialog dialog;

	CertTypeDismissListener(SelectItemClickListener listener, ListDialog listDialog) {
		parent = listener;
		dialog = listDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog2) {
		// A blank selection leaves both the button and the number field as they were.
		if (!dialog.selectedItem.trim().equals("")) {
			parent.activity.certTypeButton.setText(dialog.selectedItem.trim());
			// A number typed for the old type is dropped, so it has to be entered again for the
			// new type.
			parent.activity.certNoEdit.setText("");
		}
	}
}
