/*
 * Toggles the ticket list on the detail screen between shown and hidden, swapping the toggle text
 * and icon, then posts scrollRunnable to uiHandler.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.adapter.TicketListAdapter;

class ToggleClickListener implements View.OnClickListener {
	final MyTicketAssistActivity activity;
	
	ToggleClickListener(MyTicketAssistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// expanded being true means the list is currently hidden: this branch shows it and sets
		// expanded to false.
		if (activity.expanded) {
			activity.ticketListView.setVisibility(View.VISIBLE);
			activity.toggleText.setText(activity
					.getString(R.string.assist_collapse));
			// A new adapter is built on every show from the current tickets and the realName and
			// station flags, then fitListHeight runs on the list after the adapter is set.
			TicketListAdapter adapter = new TicketListAdapter(
					activity,
					activity.tickets,
					activity.isRealName,
					activity.isStationTicket);
			activity.ticketListView.setAdapter(adapter);
			activity.fitListHeight(activity.ticketListView);
			activity.expanded = false;

			activity.iconImage
					.setBackgroundResource(R.drawable.assist_toggle_button_normal);
		} else {
			activity.ticketListView.setVisibility(View.GONE);
			activity.toggleText.setText(activity
					.getString(R.string.assist_expand));
			activity.expanded = true;

			activity.iconImage
					.setBackgroundResource(R.drawable.assist_toggle_button_pressed);
		}
		// Posting, rather than running directly, makes scrollRunnable run after this click handler
		// returns.
		activity.uiHandler.post(activity.scrollRunnable);
	}
}
