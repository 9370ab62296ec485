/*
 * Opens a list dialog of the user_register_cer_type string array and registers a
 * ContactTypePickerDismissListener that applies the choice once the dialog closes.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;

class ContactTypePickerListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	ContactTypePickerListener(BuyTicketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String[] contactTypes = activity.getResources().getStringArray(R.array.user_register_cer_type);
		
		ListDialog dlg = new ListDialog(activity, contactTypes, 7);
		dlg.show();
		dlg.setOnDismissListener(new ContactTypePickerDismissListener(this, dlg));
	}
}
