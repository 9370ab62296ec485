package com.renviza.soltezo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one order row for reuse by OrderListAdapter.
 */
final class OrderViewHolder {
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

	final OrderListAdapter adapter;

	OrderViewHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
