/*
 * Opens the ticket detail screen for a tapped row, passing the ticket through the static
 * MyTicketActivity.selectedTicket that the detail screen's handler and listeners read.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TicketItemClickListener implements AdapterView.OnItemClickListener {
	final MyTicketActivity activity;

	TicketItemClickListener(MyTicketActivity myticket) {
		activity = myticket;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes ticketItems directly, so the list's adapter must show that list in the
		// same order.
		MyTicketActivity.selectedTicket = activity.ticketItems.get(position);
		Intent i = new Intent();
		i.setClass(activity, MyTicketAssistActivity.class);
		activity.startActivity(i);
	}
}
