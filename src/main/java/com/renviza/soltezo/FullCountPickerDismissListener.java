/*
 * Applies a picked full ticket count, resets the half and free counts to zero, and recomputes the
 * total price shown in the title bar.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;

class FullCountPickerDismissListener implements DialogInterface.OnDismissListener   {
	
	final FullCountPickerListener parent;
	private final ListDialog picker;
	
	FullCountPickerDismissListener(FullCountPickerListener parent, ListDialog picker) {
		this.parent = parent;
		this.picker = picker;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!this.picker.selectedItem.equals("")) {
			parent.activity.leftButton.setText(this.picker.selectedItem);
			// The half options depend on the full count (the limit minus full), and so do the free
			// options (0 to full), so resetting both keeps them within the new bounds.
			parent.activity.centerButton.setText("0");
			parent.activity.rightButton.setText("0");
			int adultCount = Integer.valueOf(parent.activity.leftButton.getText().toString());
			int halfCount = Integer.valueOf(parent.activity.centerButton.getText().toString());
			// After the reset halfCount is always 0, so the bar hides exactly when 0 full tickets
			// were picked.
			if (adultCount <= 0 && halfCount <= 0) {
				parent.activity.topBar.setVisibility(View.GONE);
			} else {
				parent.activity.topBar.setVisibility(View.VISIBLE);
				// With half reset, the total is adultCount times the schedule price; for example,
				// 3 tickets at 20 give 60.
				parent.activity.totalPrice = adultCount * parent.activity.schedule.getSchPrice() + halfCount * parent.activity.schedule.getSchDiscPrice();
				parent.activity.titleText.setText("￥" + parent.activity.totalPrice + parent.activity.getString(R.string.buy_ticket_price_dw));
			}
		}
	}

}
