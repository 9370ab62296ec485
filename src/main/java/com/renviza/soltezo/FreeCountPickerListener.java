/*
 * Offers free ticket counts from 0 up to the current full ticket count and hands the choice to
 * FreeCountPickerDismissListener.
 */
package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.util.MessageUtil;

class FreeCountPickerListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	FreeCountPickerListener(BuyTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The left button must hold an integer string, or Integer.valueOf throws
		// NumberFormatException.
		int adultCount = Integer.valueOf(activity.leftButton.getText().toString());
		if (adultCount == 0) {
			MessageUtil.showToast(activity, activity.getString(R.string.buy_free_count_greater_full_count), Toast.LENGTH_LONG);
			return;
		}
		// There is one slot per count from 0 to adultCount inclusive; for example, 2 full tickets
		// give "0", "1" and "2".
		String[] actualCountad = new String[adultCount + 1];
		for (int i = 0; i <= adultCount; i++)
			actualCountad[i] = String.valueOf(i);

		ListDialog dlg = new ListDialog(activity, actualCountad, 3);
		dlg.show();

		dlg.setOnDismissListener(new FreeCountPickerDismissListener(this, dlg));
	}
}
