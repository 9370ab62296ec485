/*
 * Handles the pay button. It disables the button, then refuses payment with a toast when the order
 * is older than 30 minutes, is marked deleted locally, or the network is down, re-enabling the
 * button on each refusal. Otherwise it shows a PriceDialog for total plus insurance and leaves the
 * choice to PayChoiceCallback.
 */
package com.renviza.soltezo;

import android.database.DatabaseUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.dialog.PriceDialog;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.TicketInfo;

import java.util.List;

class PayClickListener implements View.OnClickListener {
	final MyTicketAssistActivity activity;
	
	PayClickListener(MyTicketAssistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payButton.setClickable(false);
		// Example: an order placed 31 minutes ago gives 1860000 ms, above 1800000, so it is
		// rejected.
		long refundGap = System.currentTimeMillis()
				- DateTimeUtils.parseDateTimeOrZero(MyTicketActivity.selectedTicket
						.getTKOpTime());
		// payment window is 30 minutes
		if (refundGap > 1800000) {
			MessageUtil.showToast(activity, "该订单已过订单支付时间",
					Toast.LENGTH_LONG);
			activity.payButton.setClickable(true);
			return;
		}

		// The order number is escaped with sqlEscapeString before it goes into the where clause,
		// and only the first matching row's delete flag is checked.
		List<TicketInfo> tickets = activity.ticketDao
				.queryWhere(" where TKORDER_NO = "
						+ DatabaseUtils.sqlEscapeString(MyTicketActivity.selectedTicket.getTKOrderNo()));
		if (tickets != null && tickets.size() > 0
				&& tickets.get(0).getIsDelete()) {
			MessageUtil.showToast(activity, "该订单已撤销",
					Toast.LENGTH_LONG);
			activity.payButton.setClickable(true);
			return;
		}

		if (!NetworkUtil.checkNetwork(activity, true)) {
			activity.payButton.setClickable(true);
			return;
		}

		PriceDialog verifyDialog = new PriceDialog(activity,
				activity.totalPrice + activity.insuranceFee, activity.insuranceFee);
		verifyDialog.setChoiceListener(new PayChoiceCallback(this));
		verifyDialog.show();
	}
}
