/*
 * Handles a contact row's checkbox: checking adds the contact to ContactActivity.passengers with a
 * type and an insurance count, and unchecking removes it.
 */
package com.renviza.soltezo.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.model.ContactInfo;

class ContactCheckListener implements OnClickListener{
	final ContactAdapter adapter;
	private final ContactInfo contact;
	private final RadioButton typeOneButton;
	private final RadioButton typeTwoButton;
	
	ContactCheckListener(ContactAdapter adapter, ContactInfo contact, RadioButton typeOneButton, RadioButton typeTwoButton){
		this.adapter = adapter;
		this.contact = contact;
		this.typeOneButton = typeOneButton;
		this.typeTwoButton = typeTwoButton;
	}
	
	public void onClick(View v) {
		boolean isSelected = ((CheckBox)v).isChecked();
		
		if(isSelected) {
			// A contact already in the map is left alone, so its saved type and count are not
			// overwritten.
			if(!ContactActivity.passengers.containsKey(contact.ServerId)) {
				// set the type of passenger
				if(adapter.mode != 3) {
					contact.Type = adapter.mode;
				}
				else {
					// In mode 3 the type comes from whichever radio is checked; if neither is
					// checked, Type keeps its previous value.
					if(typeOneButton.isChecked())
						contact.Type = 1;
					else if(typeTwoButton.isChecked())
						contact.Type = 2;
				}
				
				// Copies the adapter's current defaultCount, which is 0 once insurance has been
				// turned off.
				contact.InsCount = adapter.defaultCount;
				
				ContactActivity.passengers.put(contact.ServerId, contact);
			}
		}
		else {
			if(ContactActivity.passengers.containsKey(contact.ServerId)) {
				ContactActivity.passengers.remove(contact.ServerId);
			}
		}
	}
}
