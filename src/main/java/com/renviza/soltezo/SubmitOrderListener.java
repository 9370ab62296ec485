/*
 * Checks the chosen ticket counts, then opens ContactActivity with the counts, price, total and
 * station names and finishes the ticket screen.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class SubmitOrderListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	SubmitOrderListener(BuyTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three buttons must hold integer strings, or Integer.valueOf throws
		// NumberFormatException.
		int adultCount = Integer.valueOf(activity.leftButton.getText().toString());
		int halfCount = Integer.valueOf(activity.centerButton.getText().toString());
		int freeCount = Integer.valueOf(activity.rightButton.getText().toString());
		// At least one full or half ticket is required; free tickets alone are rejected.
		if (adultCount == 0 && halfCount == 0) {
			MessageUtil.showToastResId(activity, R.string.buy_ticete_toast_null_ticete, Toast.LENGTH_LONG);
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("FullCount", adultCount);
		intent.putExtra("HalfCount", halfCount);
		intent.putExtra("FreeCount", freeCount);
		intent.putExtra("TicketPrice", activity.schedule.getSchPrice());
		// Sum is the totalPrice last set by the full or half count dismiss listeners.
		intent.putExtra("Sum", activity.totalPrice);
		intent.putExtra("IsRealName", activity.realNameSale);
		intent.putExtra("StartName", activity.schedule.getSchStationName());
		intent.putExtra("EndName", activity.schedule.getSchNodeName());
		intent.setClass(activity, ContactActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
