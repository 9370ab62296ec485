/*
 * Shows a picker of half ticket counts, limited so that full plus half stays within
 * TicketLimits.maxTicketCount, and passes the choice to HalfCountPickerDismissListener.
 */
package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.MessageUtil;

class HalfCountPickerListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	HalfCountPickerListener(BuyTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int adultCount = Integer.valueOf(activity.leftButton.getText().toString());
		// When full tickets already reach the limit, no half ticket fits, so a toast reports the
		// limit instead of offering only "0".
		if (adultCount == TicketLimits.maxTicketCount) {
			MessageUtil.showToast(activity,
					activity.getString(R.string.buy_max)
						+ TicketLimits.maxTicketCount
						+ activity.getString(R.string.buy_ticket_count), Toast.LENGTH_LONG);
			return;
		}
		// Options run from 0 to the limit minus full; for example, a limit of 10 with 3 full
		// tickets gives n = 8 and the options "0" to "7".
		int n = TicketLimits.maxTicketCount - adultCount + 1;
		String[] actualCount = new String[n];
		for (int i = 0; i < n; i++) {
			actualCount[i] = String.valueOf(i);
		}
		ListDialog dlg = new ListDialog(activity, actualCount, 3);
		dlg.show();

		dlg.setOnDismissListener(new HalfCountPickerDismissListener(this, dlg));
	}

}
