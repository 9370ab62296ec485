/*
 * Lists contacts as selectable passengers, masking mobile and certificate numbers, and wires each
 * row's checkbox, two type radios and insurance-count button to listener objects. Selection lives
 * in the shared static map ContactActivity.passengers, keyed by ServerId. getView reads that map
 * to restore each row's checkbox, type and count, and the listeners write to it. The mode field
 * decides whether the type radios appear or the mode itself becomes the passenger type.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renviza.soltezo.BuyTicketActivity;
import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.R;
import com.renviza.soltezo.model.ContactInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class ContactAdapter extends BaseAdapter {
	Context context;
	/**
	 * A value of 3 shows the type radios; ContactCheckListener copies any other value into
	 * ContactInfo.Type when a contact is selected.
	 */
	int mode;
	private LayoutInflater inflater;
	private List<ContactInfo> contacts;
	/**
	 * The count shown on unselected rows and given to newly selected contacts. It is set to 0 in
	 * getView whenever insurance is off, and nothing here sets it back.
	 */
	int defaultCount = 1;
	
	public ContactAdapter(Context context, List<ContactInfo> contacts,int mode){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.contacts = contacts;
		this.mode = mode;
	}
	
	private String maskMobile(String tel){
		// Keeps the first three characters and everything from index 7, so 13812345678 becomes
		// 138****5678. Seven characters or fewer are returned unchanged.
		if(tel.length()>7) return tel.substring(0, 3) + "****" + tel.substring(7);
		else return tel;
	}
	
	private String maskCerNo(String cer){
		// Keeps the first six characters and everything from index 14, hiding eight, so an
		// 18-character number keeps its last four. Fourteen characters or fewer pass through.
		if(cer.length()>14) return cer.substring(0, 6) + "********" + cer.substring(14);
		else return cer;
	}

	@Override
	public int getCount() {
		return contacts != null ? contacts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		ContactInfo info = contacts.get(position);
		ContactViewHolder holder;
		
		if(convertView == null) {
			holder = new ContactViewHolder();
            convertView = inflater.inflate(R.layout.adapter_contact_list, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.contactName);
            holder.mobileView = (TextView)convertView.findViewById(R.id.contactTel);
            holder.cerTypeView = (TextView)convertView.findViewById(R.id.contactCerType);
            holder.cerNoView = (TextView)convertView.findViewById(R.id.contactCerNo);
            holder.typeGroup = (RadioGroup)convertView.findViewById(R.id.contactTypeGroup);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.contactCheck);
            holder.typeOneRadio = (RadioButton)convertView.findViewById(R.id.contactTypeColleage);
            holder.typeTwoRadio = (RadioButton)convertView.findViewById(R.id.contactTypeChild);
            holder.countLayout = (LinearLayout)convertView.findViewById(R.id.contactInsuranceLayout);
            holder.countButton = (Button)convertView.findViewById(R.id.contactInsuranceButton);           
            convertView.setTag(holder);
		}
		else {
			holder = (ContactViewHolder)convertView.getTag();
		}
		
		holder.nameView.setText(info.Name);
		holder.mobileView.setText(maskMobile(info.Mobile));
		holder.cerTypeView.setText(info.CerType);
		holder.cerNoView.setText(maskCerNo(info.CerNo));
		
		boolean selected = false;
		String serverId = info.ServerId;		
		final RadioButton typeOneRadio = holder.typeOneRadio;
		final RadioButton typeTwoRadio = holder.typeTwoRadio;
		
		if(mode == 3)
			holder.typeGroup.setVisibility(View.VISIBLE);
		
		// Linear scan for this contact's ServerId; a match restores the saved count and type, and
		// any type other than 2 checks the first radio.
		Iterator<Entry<String, ContactInfo>> entries = ContactActivity.passengers.entrySet().iterator();
		while(entries.hasNext()) {
			Entry<String, ContactInfo> entry = entries.next();
			
			if(entry.getKey().equals(serverId)) {
				selected = true;
				
				ContactInfo ci = entry.getValue();
				holder.countButton.setText(String.valueOf(ci.InsCount));
				
				if(ci.Type == 2) typeTwoRadio.setChecked(true);
				else typeOneRadio.setChecked(true);
				
				break;
			}
		}
		
		holder.checkBox.setChecked(selected);
		// Unselected rows are reset so a recycled view does not keep another contact's count or
		// type.
		if(!selected){
			holder.countButton.setText(String.valueOf(defaultCount));
			typeOneRadio.setChecked(true);
		}
		
		// Listeners are replaced on every bind so they refer to this position's contact, not the
		// one the recycled view showed before.
		holder.checkBox.setOnClickListener(new ContactCheckListener(this, info, typeOneRadio, typeTwoRadio));
		typeOneRadio.setOnClickListener(new ContactTypeOneListener(this, info));
		typeTwoRadio.setOnClickListener(new ContactTypeTwoListener(this, info, typeOneRadio));
		
		if(BuyTicketActivity.insuranceSelected){
			holder.countLayout.setVisibility(View.VISIBLE);
			
			holder.countButton.setOnClickListener(new ContactInsuranceListener(this, info, holder.countButton));
		}
		else {
			// Once insurance is off, contacts selected afterwards get 0 insurance copies.
			defaultCount = 0;
		}
		
		return convertView;
	}
}
