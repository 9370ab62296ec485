/*
 * Holds a ticket row's station and destination views and the adapter that created it.
 */
package com.renviza.soltezo.adapter;

import android.widget.TextView;

final class TicketViewHolder {
	public TextView stationView;
 	public TextView destView;
 	
 	final TicketAdapter adapter;
 	
 	TicketViewHolder(TicketAdapter adapter){
 		this.adapter = adapter;
 	}
}
