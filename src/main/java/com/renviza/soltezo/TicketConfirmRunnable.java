/*
 * Off the UI thread, confirms the ticket for the activity's transId, then notifies payHandler.
 */
package com.renviza.soltezo;

class TicketConfirmRunnable implements Runnable {
	
	final ContactActivity activity;

	TicketConfirmRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Message 17 is sent whatever confirmTicket returns.
		activity.ticketOperations.confirmTicket(activity.transId);
		activity.payHandler.sendEmptyMessage(17);
	}


}
