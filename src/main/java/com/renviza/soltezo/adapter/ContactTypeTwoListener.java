/*
 * Sets a selected passenger's type to 2 when the second type radio is clicked, and refuses it for
 * contacts not yet selected.
 */
package com.renviza.soltezo.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.Toast;

import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.util.MessageUtil;

class ContactTypeTwoListener implements OnClickListener {
	final ContactAdapter adapter;
	private final ContactInfo contact;
	private final RadioButton typeOneButton;
	
	ContactTypeTwoListener(ContactAdapter adapter, ContactInfo contact, RadioButton typeOneButton){
		this.adapter = adapter;
		this.contact = contact;
		this.typeOneButton = typeOneButton;
	}

	public void onClick(View v) {
		if(ContactActivity.passengers.containsKey(contact.ServerId))
			ContactActivity.passengers.get(contact.ServerId).Type = 2;
		else {
			// Rechecking the first radio restores the default that ContactAdapter shows for
			// unselected rows, so the row does not display type 2 for a contact absent from the
			// map.
			MessageUtil.showToast(adapter.context, "请先选择为当前乘车人", Toast.LENGTH_SHORT);
			typeOneButton.setChecked(true);
		}
	}
}
