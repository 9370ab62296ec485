/*
 * When the certificate type list closes with a non-blank choice, writes the trimmed choice onto
 * certTypeButton and clears certNoText, so a number typed for the previous type does not remain; a
 * blank choice changes nothing.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.renviza.soltezo.dialog.ListDialog;

class SelectedContactDismissListener implements DialogInterface.OnDismissListener {
	
	final ContactActivity activity;
	private final ListDialog selection;
    
    SelectedContactDismissListener(ContactActivity activity, ListDialog dialog) {
       this.activity = activity;
       this.selection = dialog;
    }

    public void onDismiss(DialogInterface dialog) {
        if (!TextUtils.isEmpty(this.selection.selectedItem.trim())) {
            this.activity.certTypeButton.setText(this.selection.selectedItem.trim());
            this.activity.certNoText.setText("");
        }
    }
}
