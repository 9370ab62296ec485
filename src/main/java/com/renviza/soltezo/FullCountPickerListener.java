/*
 * Shows a picker of full ticket counts and passes the choice to FullCountPickerDismissListener.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.util.TicketLimits;

class FullCountPickerListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	FullCountPickerListener(BuyTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The array holds maxTicketCount + 1 strings, "0" through the limit, so zero full tickets
		// can be chosen.
		String[] actualCountp1 = new String[TicketLimits.maxTicketCount + 1];
		actualCountp1[0] = "0";
		for (int i = 1; i <= TicketLimits.maxTicketCount; i++)
			actualCountp1[i] = String.valueOf(i);

		ListDialog dlg = new ListDialog(activity, actualCountp1, 3);
		dlg.show();

		dlg.setOnDismissListener(new FullCountPickerDismissListener(this, dlg));		
	}
}
