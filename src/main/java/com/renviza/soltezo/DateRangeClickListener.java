/*
 * Opens the query dialog on the ticket list screen unless a load is running;
 * DateRangeDismissListener reads the dialog's result when it closes.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.QueryDialog;

class DateRangeClickListener implements View.OnClickListener {
	final MyTicketActivity activity;
	
	DateRangeClickListener(MyTicketActivity ticketacitivity) {
		activity = ticketacitivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loading) {
			return;
		}

		final QueryDialog dialog = new QueryDialog(activity);
		dialog.show();
		dialog.setOnDismissListener(new DateRangeDismissListener(this, dialog));
	}
}
