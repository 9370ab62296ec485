/*
 * Holding the activity's lock, this background task asks ticketLoader how many tickets match the
 * stored certificate and phone. It then syncs them page by page and reports to syncHandler: 4 when
 * the count is positive, 3 otherwise.
 */
package com.renviza.soltezo;

class TicketQueryTask implements Runnable {
	final MyTicketActivity activity;

	TicketQueryTask(MyTicketActivity myticket) {
		activity = myticket;
	}

	@Override
	public void run() {
		synchronized (activity.lock) {
			try {
				int total = activity.ticketLoader.countTicketsByPhone(activity.certNo,
						activity.telNo);
				if (total > 0) {
					// pageCount(total, 100) decides how many pages of size 100 are synced,
					// numbered from 1.
					int pageCount = activity.pageCount(total, 100);
					for (int i = 1; i <= pageCount; ++i) {
						activity.ticketLoader.syncTicketsByPhone(activity.certNo,
								activity.telNo, 2, i, 100);
					}
					// Any exception, including an interrupt here, ends the task with no message,
					// so the handler never dismisses the progress dialog.
					Thread.sleep(1);

					activity.syncHandler.sendEmptyMessage(4);
				} else {
					activity.syncHandler.sendEmptyMessage(3);
				}
			} catch (Exception e) {
				// failures are ignored
			}
		}
	}
}
