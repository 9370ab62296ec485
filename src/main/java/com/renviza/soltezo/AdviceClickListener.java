/*
 * Handles a click on the advice screen: after a network check, opens the advice result screen for
 * the current user with a date range from 30 days ago to now, then finishes the advice screen.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;

import com.renviza.util.DateTimeUtils;
import com.renviza.util.NetworkUtil;

class AdviceClickListener implements View.OnClickListener {
	final AdviceActivity activity;
	
	AdviceClickListener(AdviceActivity adviceActivity) {
		activity = adviceActivity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtil.checkNetwork(activity, true)) {
			return;
		}

		Intent i = new Intent();
		i.putExtra("CustID", MainActivity.currentUser.getServerId());
		// 30 days back
		i.putExtra("BDate", DateTimeUtils.formatDate(System.currentTimeMillis()
				- 2592000000L));
		i.putExtra("EDate",
				DateTimeUtils.formatDate(System.currentTimeMillis()));

		i.setClass(activity, AdviceResultActivity.class);
		activity.startActivity(i);
		// Finishing the advice screen removes it from the back stack, so leaving the result screen
		// does not return to it.
		activity.finish();
	}
}
