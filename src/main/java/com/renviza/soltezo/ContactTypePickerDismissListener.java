/*
 * When the contact type picker closes, copies the item chosen in it onto the activity's confirm
 * button.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class ContactTypePickerDismissListener implements DialogInterface.OnDismissListener {

	final ContactTypePickerListener parent;
	
	private final ListDialog picker;
	
	ContactTypePickerDismissListener(ContactTypePickerListener parent,
			ListDialog picker) {
		this.parent = parent;
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// A selection that is blank after trimming leaves the button text as it was; otherwise the
		// trimmed text is shown.
		if (!this.picker.selectedItem.trim().equals(""))
			parent.activity.confirmButton.setText(this.picker.selectedItem.trim());
	}
}
