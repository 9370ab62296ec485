/*
 * Caches the views of one contact row so ContactAdapter looks them up once per inflated row and
 * reads them on every later bind.
 */
package com.renviza.soltezo.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

class ContactViewHolder {
	public TextView nameView;
 	public TextView mobileView;
 	public TextView cerTypeView;
 	public TextView cerNoView;
 	public RadioGroup typeGroup;
 	public CheckBox checkBox;
 	public RadioButton typeOneRadio;
 	public RadioButton typeTwoRadio;
 	public LinearLayout countLayout;
 	public Button countButton;
}
