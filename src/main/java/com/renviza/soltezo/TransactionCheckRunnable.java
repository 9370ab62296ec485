package com.renviza.soltezo;

/**
 * Updates the transaction status of the selected ticket, keyed by TKTransID rather than the order
 * number.
 */
class TransactionCheckRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	TransactionCheckRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		if (MyTicketActivity.selectedTicket != null) {
			int result = activity.ticketOperations.unlockTicket(MyTicketActivity.selectedTicket.getTKTransID(), 2);
			if (result > 0) {
				activity.handler.sendEmptyMessage(7);
			} else {
				activity.handler.sendEmptyMessage(6);
			}
		} else {
			activity.handler.sendEmptyMessage(6);
		}
	}
}
