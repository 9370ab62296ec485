package com.renviza.soltezo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one order row for reuse by TicketListAdapter2.
 */
final class TicketViewHolder2 {
	TextView routeText;
	TextView dateText;
	TextView statusText;
	TextView countText;
	TextView timeText;
	TextView priceText;
	TextView countdownText;
	TextView refundText;
	LinearLayout refundLayout;
	LinearLayout countdownLayout;

	final TicketListAdapter2 adapter;

	TicketViewHolder2(TicketListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
