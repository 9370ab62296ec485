/*
 * Caches every view of a ticket list row that TicketListAdapter fills: ticket fields, the action
 * layout, passenger fields and insurance fields.
 */
package com.renviza.soltezo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class TicketListViewHolder {	
 	// ticket data
 	TextView seatView;
 	TextView statusView;
 	TextView priceView;
 	TextView typeView;
 	
 	/**
 	 * Shown or hidden per row according to ticket status and the adapter's showActions flag.
 	 */
 	LinearLayout actionLayout;
 	
 	LinearLayout passengerLayout;
 	TextView passengerNameView;
 	TextView passengerTelView;
 	TextView passengerCerView;
 	
 	// insurance data
 	LinearLayout insuranceLayout;
 	TextView insFeeView;
 	TextView insCountView;
 	LinearLayout insBillLayout;
 	TextView insBillView;
}
