package com.renviza.soltezo;

/**
 * Deletes the selected order on the server; message 17 marks it deleted here too.
 */
class OrderDeleteRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	OrderDeleteRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		if (MyTicketActivity.selectedTicket != null) {
			int result = activity.ticketSync.deleteOrder(MyTicketActivity.selectedTicket.getTKOrderNo());
			if (result > 0) {
				activity.handler.sendEmptyMessage(17);
			} else {
				activity.handler.sendEmptyMessage(18);
			}
		} else {
			activity.handler.sendEmptyMessage(18);
		}
	}
}
