/*
 * Caches the views found once per inflated notice row, plus the adapter that created it.
 */
package com.renviza.soltezo.adapter;

import android.widget.Button;
import android.widget.TextView;

final class NoticeViewHolder {
	public Button actionButton;
	public TextView titleText;
	
	final NoticeListAdapter adapter;

	NoticeViewHolder(NoticeListAdapter adapter) {
		this.adapter = adapter;
	}
}
