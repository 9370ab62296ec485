/*
 * Applies a picked half ticket count and recomputes the total from both the full and half counts,
 * leaving the free count unchanged.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;

class HalfCountPickerDismissListener implements DialogInterface.OnDismissListener {
	
	final HalfCountPickerListener parent;
	
	private final ListDialog picker;
	
	HalfCountPickerDismissListener(HalfCountPickerListener parent, ListDialog picker) {
		this.parent = parent;
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!this.picker.selectedItem.equals("")) {
			parent.activity.centerButton.setText(this.picker.selectedItem);
			int adultCount = Integer.valueOf(parent.activity.leftButton.getText().toString()); 
			int halfCount = Integer.valueOf(parent.activity.centerButton.getText().toString());
			// The price bar is hidden only when both counts are zero.
			if (adultCount <= 0 && halfCount <= 0) {
				parent.activity.topBar.setVisibility(View.GONE);
			} else {
				parent.activity.topBar.setVisibility(View.VISIBLE);
				// Full tickets use getSchPrice and half tickets use getSchDiscPrice; for example,
				// 2 full at 20 plus 1 half at 10 give 50.
				parent.activity.totalPrice = 
						adultCount * parent.activity.schedule.getSchPrice() + halfCount * parent.activity.schedule.getSchDiscPrice();
				parent.activity.titleText.setText("￥" + parent.activity.totalPrice + parent.activity.getString(R.string.buy_ticket_price_dw));
			}
		}
	}
}
