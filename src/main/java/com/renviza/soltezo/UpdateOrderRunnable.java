/*
 * Writes the pay message, status and result text for the current order through orderService, then
 * sends 5 on a positive result, else 6.
 */
package com.renviza.soltezo;

class UpdateOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	UpdateOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.orderService.updateBillPayment(activity.orderNo, activity.payMessage, activity.payStatus, activity.payResultText) > 0)
			activity.payHandler.sendEmptyMessage(5);
		else
			activity.payHandler.sendEmptyMessage(6);
	}


}
