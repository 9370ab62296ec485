package com.renviza.soltezo;

/**
 * Records the Alipay payment of the selected ticket off the UI thread and reports the outcome to the
 * handler.
 */
class AlipayPaymentRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	AlipayPaymentRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		if (MyTicketActivity.selectedTicket != null) {
			// The amount sent is totalPrice plus insuranceFee, e.g. 50 + 2 = 52.
			int result = activity.orderService.updateAlipayPayment(MyTicketActivity.selectedTicket.getTKOrderNo(), 1, activity.totalPrice + activity.insuranceFee);
			if (result > 0) {
				activity.handler.sendEmptyMessage(5);
			} else {
				activity.handler.sendEmptyMessage(25);
			}
		} else {
			// With no selected ticket, message 4 is sent instead.
			activity.handler.sendEmptyMessage(4);
		}
	}
}
