/*
 * Applies a ListDialog's selection when the dialog closes. The chosen text goes on the count
 * button, and the same text, parsed as an int, becomes the passenger's InsCount.
 */
package com.renviza.soltezo.adapter;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.widget.Button;

import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.model.ContactInfo;

class InsuranceDismissListener implements OnDismissListener {
	private final Button countButton;
	private final ListDialog dialog;
	private final ContactInfo contact;
	
	final ContactInsuranceListener listener;
	
	InsuranceDismissListener(ContactInsuranceListener listener, Button countButton, ListDialog dialog, ContactInfo contact){
		this.listener = listener;
		this.countButton = countButton;
		this.dialog = dialog;
		this.contact = contact;
	}

	public void onDismiss(DialogInterface dialog) {
		// Reads the selection from the stored ListDialog rather than the DialogInterface argument;
		// for example, a preset "2" that was left untouched writes 2 back.
		countButton.setText(this.dialog.selectedItem);
		ContactActivity.passengers.get(contact.ServerId).InsCount = Integer.parseInt(this.dialog.selectedItem);
	}
}
