/*
 * Routes the main screen's ticket button by login state and the activity's ticket counts; a
 * logged-out user is sent to LoginActivity.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class MainTicketClickListener implements View.OnClickListener {

	MainTicketClickListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.loginState == 1) {
			// If upcomingCount and recentCount are both 0, a toast is shown. If showingRecent is
			// set, MyTicketActivity opens with status 1. Otherwise, only when the selected ticket
			// has an order number, it is handed to the assist screen through the static
			// MyTicketActivity.selectedTicket.
			if (activity.upcomingCount == 0 && activity.recentCount == 0) {
				MessageUtil.showToastResId(activity, R.string.main_err_ticket, Toast.LENGTH_LONG);
			} else if (activity.showingRecent) {
				Intent intent = new Intent();
				intent.putExtra("status", 1);
				intent.setClass(activity, MyTicketActivity.class);
				activity.startActivity(intent);
			} else if (!TextUtils.isEmpty(activity.selectedTicket.getTKOrderNo())) {
				MyTicketActivity.selectedTicket = activity.selectedTicket;
				Intent intent = new Intent();
				intent.setClass(activity, MyTicketAssistActivity.class);
				activity.startActivity(intent);
			}
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

	private final MainActivity activity;
}
