package com.renviza.soltezo;

class ConfirmOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	ConfirmOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The pay fields are set before message 4, whose handler starts updateOrderRunnable; on failure,
		// message 19 goes to MyTicketActivity.
		if (activity.orderService.queryTicketOrder(activity.orderNo) > 0) {
			activity.payResultText = "success";
			activity.payStatus = 1;
			activity.payMessage = activity.getString(R.string.text_refresh_status);
			activity.payHandler.sendEmptyMessage(4);
		} else {
			activity.payHandler.sendEmptyMessage(19);
		}
	}

}
