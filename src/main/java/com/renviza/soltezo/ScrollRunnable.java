package com.renviza.soltezo;

/**
 * scrollToTop picks y = 0; otherwise y = headerHeight. x is always 0.
 */
class ScrollRunnable implements Runnable {
	final MyTicketAssistActivity activity;

	ScrollRunnable(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void run() {
		if (activity.scrollToTop) {
			activity.scrollView.smoothScrollTo(0, 0);
		} else {
			activity.scrollView.smoothScrollTo(0, activity.headerHeight);
		}
	}
}
