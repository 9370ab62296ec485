package com.renviza.soltezo;

/**
 * Unlocks the tickets of the selected order, keyed by TKTransID rather than the order
 * number.
 */
class TicketUnlockRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	TicketUnlockRunnable(MyTicketAssistActivity myTicketAssistActivity) {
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
