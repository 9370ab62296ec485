/*
 * Holds one help row's title view and button, plus the adapter that created it.
 */
package com.renviza.soltezo.adapter;

import android.widget.Button;
import android.widget.TextView;

final class HelpViewHolder {
	public TextView titleView;
 	public Button actionButton;
 	
 	final HelpAdapter adapter;
 	
 	HelpViewHolder(HelpAdapter adapter){
 		this.adapter = adapter;
 	}
}
