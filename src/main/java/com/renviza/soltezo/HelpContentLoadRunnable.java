package com.renviza.soltezo;

import com.renviza.soltezo.remote.HelpInfoService;

class HelpContentLoadRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param a
	 *            The owner activity
	 */
	HelpContentLoadRunnable(HelpCotentActivity a) {
		activity = a;
	}

	/**
	 * Load the help content and send the result to the handler.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		HelpInfoService service = new HelpInfoService(activity);
		int result = service.loadHelpContent(activity.serverId);
		activity.handler.sendEmptyMessage(result);
	}

	/**
	 * The owner activity
	 */
	private final HelpCotentActivity activity;
}
