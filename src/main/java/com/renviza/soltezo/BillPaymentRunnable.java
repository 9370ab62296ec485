/*
 * Records the bill payment of the selected ticket off the UI thread, using the payMethod, payType
 * and payResult fields that PaySuccessRunnable fills, and reports the outcome through handler
 * messages.
 */
package com.renviza.soltezo;

class BillPaymentRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	BillPaymentRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		if (MyTicketActivity.selectedTicket != null) {
			int result = activity.orderService.updateBillPayment(MyTicketActivity.selectedTicket.getTKOrderNo(), activity.payMethod, activity.payType, activity.payResult);
			if (result > 0) {
				activity.handler.sendEmptyMessage(5);
			} else {
				// retryCount counts failures: while it stays at 3 or below, message 3 is posted
				// 3000 ms later, and once it passes 3 (for example the fourth failure counted from
				// 0) message 4 goes instead.
				activity.retryCount += 1;
				if (activity.retryCount > 3) {
					activity.handler.sendEmptyMessage(4);
				} else {
					activity.handler.sendEmptyMessageDelayed(3, 3000);
				}
			}
		} else {
			activity.handler.sendEmptyMessage(4);
		}
	}
}
