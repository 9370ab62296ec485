/*
 * Opens a ListDialog for choosing how many insurance copies a selected passenger gets.
 * InsuranceDismissListener applies the choice when the dialog closes. A contact not yet selected
 * gets a toast instead.
 */
package com.renviza.soltezo.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.util.MessageUtil;

class ContactInsuranceListener implements OnClickListener {
	final ContactAdapter adapter;
	private final ContactInfo contact;
	private final Button countButton;
	
	ContactInsuranceListener(ContactAdapter adapter, ContactInfo contact, Button countButton){
		this.adapter = adapter;
		this.contact = contact;
		this.countButton = countButton;
	}

	public void onClick(View v) {
		if(ContactActivity.passengers.containsKey(contact.ServerId)) {
			// The choices are "0" through "3": items[0] is set directly and the loop fills 1 to 3.
			String[] items = new String[4];
			items[0] = "0";
			for(int i=1;i<=3;i++)
				items[i] = String.valueOf(i);
			
			ListDialog dialog = new ListDialog(adapter.context, items, 3);
			// The dialog opens with the passenger's current count, which stays if it closes
			// without a tap.
			dialog.selectedItem = String.valueOf(ContactActivity.passengers.get(contact.ServerId).InsCount);
			
			dialog.show();
			// The dismiss listener writes the chosen count to both this row's button and the
			// passenger's map entry.
			dialog.setOnDismissListener(new InsuranceDismissListener(this, countButton, dialog, contact));
		}
		else 
			MessageUtil.showToast(adapter.context, "请先选择为当前乘车人", Toast.LENGTH_SHORT);
	}
}
