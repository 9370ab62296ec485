package com.renviza.soltezo;

import com.renviza.soltezo.remote.HelpInfoService;

class HelpLoadRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param a
	 *            The owner activity
	 */
	HelpLoadRunnable(HelpActivity a) {
		activity = a;
	}

	/**
	 * Load the help list and send the result to the handler.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		HelpInfoService service = new HelpInfoService(activity);
		int result = service.syncHelpInfo();
		activity.handler.sendEmptyMessage(result);
	}

	/**
	 * The owner activity
	 */
	private final HelpActivity activity;
}
