package com.renviza.soltezo.adapter;

import android.widget.TextView;

/**
 * Caches the views of one schedule row for reuse by StationListAdapter.
 */
final class StationViewHolder {
	TextView nameText;
	TextView timeText;
	TextView countText;
	TextView priceText;

	final StationListAdapter adapter;

	StationViewHolder(StationListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Clears a recycled row; the rolling mode enlarges timeText, so its layout size (14sp) comes back.
	 */
	void reset() {
		nameText.setText("");
		timeText.setText("");
		countText.setText("");
		priceText.setText("");
		timeText.setTextSize(14);
	}
}
