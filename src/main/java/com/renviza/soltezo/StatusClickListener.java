/*
 * Opens a ticket_period list dialog on the ticket list screen, capped at half the screen height;
 * StatusDismissListener applies the choice.
 */
package com.renviza.soltezo;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.util.MessageUtil;

class StatusClickListener implements View.OnClickListener {
	final MyTicketActivity activity;
	
	StatusClickListener(MyTicketActivity myticket) {
		activity = myticket;
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing while loading, and with loginState 0 a login prompt toast replaces the
		// dialog.
		if (activity.loading) {
			return;
		}

		if (MainActivity.loginState == 0) {
			MessageUtil.showToast(activity, "您还未登录, 请登录后查看！",
					Toast.LENGTH_SHORT);
			return;
		}

		// periodButton is set unclickable before the dialog opens.
		activity.periodButton.setClickable(false);

		String[] items = activity.getResources().getStringArray(
				R.array.ticket_period);
		ListDialog dialog = new ListDialog(activity, items, 5);

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		dialog.setMaxHeight(dm.heightPixels / 2);
		dialog.show();
		dialog.setOnDismissListener(new StatusDismissListener(this, dialog));
	}

}
