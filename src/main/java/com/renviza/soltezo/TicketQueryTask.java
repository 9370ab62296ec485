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
				int total = activity.ticketLoader.fetchTicketCount(activity.certNo,
						activity.telNo);
				if (total > 0) {
					int pageCount = activity.pageCount(total, 100);
					for (int i = 1; i <= pageCount; ++i) {
						activity.ticketLoader.fetchTicketPage(activity.certNo,
								activity.telNo, 2, i, 100);
					}
					Thread.sleep(1);

					activity.handler.sendEmptyMessage(4);
				} else {
					activity.handler.sendEmptyMessage(3);
				}
			} catch (Exception e) {
				// failures are ignored
			}
		}
	}
}
