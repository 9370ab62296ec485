/*
 * Sets a selected passenger's type to 1 when the first type radio is clicked. For a contact not
 * yet in ContactActivity.passengers it only shows a toast, and the radio stays checked.
 */
package com.renviza.soltezo.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.util.MessageUtil;

class ContactTypeOneListener implements OnClickListener {
	private final ContactInfo contact;
	final ContactAdapter adapter;
	
	ContactTypeOneListener(ContactAdapter adapter, ContactInfo contact){
		this.adapter = adapter;
		this.contact = contact;
	}

	public void onClick(View v) {
		if(ContactActivity.passengers.containsKey(contact.ServerId))
			ContactActivity.passengers.get(contact.ServerId).Type = 1;
		else
			MessageUtil.showToast(adapter.context, "请先选择为当前乘车人", Toast.LENGTH_SHORT);
	}

}
