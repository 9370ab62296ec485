/*
 * Confirms the selected order on the server after a payment: a positive result fills the payment
 * fields and sends 3, and anything else sends 16.
 */
package com.renviza.soltezo;

class PaySuccessRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	PaySuccessRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		// With no selected ticket nothing is sent, so the handler gets no message at all.
		if (MyTicketActivity.selectedTicket != null) {
			int result = activity.orderService.queryTicketOrder(MyTicketActivity.selectedTicket.getTKOrderNo());
			if (result > 0) {
				// These fields are set before message 3, because BillPaymentRunnable sends
				// them to updateBillPayment.
				activity.payResult = "success";
				activity.payType = 1;
				activity.payMethod = "手机支付";
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(16);
			}
		}
	}
}
