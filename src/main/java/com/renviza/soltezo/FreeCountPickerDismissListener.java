/*
 * When the dialog closes, writes the free ticket count picked in it onto the activity's right
 * button.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.ListDialog;

class FreeCountPickerDismissListener implements DialogInterface.OnDismissListener {
	
	final FreeCountPickerListener parent;
	private final ListDialog picker;
	
	FreeCountPickerDismissListener(FreeCountPickerListener parent, ListDialog picker) {
		this.parent = parent;
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// An empty selection keeps the old count. totalPrice is not recomputed here, because the
		// price formulas use only the full and half counts.
		if (!this.picker.selectedItem.equals("")) {
			parent.activity.rightButton.setText(this.picker.selectedItem);
		}
	}
}
