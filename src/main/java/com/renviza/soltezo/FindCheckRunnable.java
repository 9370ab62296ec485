/*
 * Sends the name and new password from the find activity's fields to changePassword, then posts
 * code 4 for a positive result or code 3 for zero or less, which FindHandler shows as its
 * find_nov_modify or find_err_modify toast.
 */
package com.renviza.soltezo;

class FindCheckRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param factivity
	 *            The owner activity
	 */
	FindCheckRunnable(FindActivity factivity) {
		activity = factivity;
	}

	public void run() {
		int result = activity.systemApi.changePassword(activity.nameText.getText().toString(),
				activity.newPasswordText.getText().toString());
		if (result > 0) {
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.handler.sendEmptyMessage(3);
		}
	}

	/**
	 * The owner activity
	 */
	private final FindActivity activity;
}
