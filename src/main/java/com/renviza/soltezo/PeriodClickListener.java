/*
 * Unless the ticket list is loading, opens a list dialog of ticket_status entries capped at half
 * the screen height; PeriodDismissListener applies the choice.
 */
package com.renviza.soltezo;

import android.util.DisplayMetrics;
import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;

class PeriodClickListener implements View.OnClickListener {
	final MyTicketActivity activity;
	
	PeriodClickListener(MyTicketActivity myticket) {
		activity = myticket;
	}

	@Override
	public void onClick(View v) {
		if (activity.loading) {
			return;
		}

		// statusButton is set unclickable before the dialog opens.
		activity.statusButton.setClickable(false);
		String[] items = activity.getResources().getStringArray(
				R.array.ticket_status);
		ListDialog dialog = new ListDialog(activity, items, 4);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Integer division halves the display height, e.g. 1920 px gives a 960 px limit.
		dialog.setMaxHeight(dm.heightPixels / 2);
		dialog.show();
		dialog.setOnDismissListener(new PeriodDismissListener(this, dialog));
	}
}
