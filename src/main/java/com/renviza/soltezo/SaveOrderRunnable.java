package com.renviza.soltezo;

class SaveOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	SaveOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Sets order status 1 with extraFare; message 5 starts queryOrderRunnable, and message 6 goes to
		// MyTicketActivity.
		if (activity.orderService.updateAlipayPayment(activity.orderNo, 1, activity.extraFare) > 0)
			activity.payHandler.sendEmptyMessage(5);
		else
			activity.payHandler.sendEmptyMessage(6);
	}

}
