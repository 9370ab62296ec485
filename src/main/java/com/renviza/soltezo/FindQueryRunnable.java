/*
 * Looks up the user named in nameText and stores the result in activity.userInfo. It then posts
 * code 2 if a user was found or code 1 if the result is null. The store comes first so FindHandler
 * can read the user when it handles code 2.
 */
package com.renviza.soltezo;

class FindQueryRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param factivity
	 *            The owner activity
	 */
	FindQueryRunnable(FindActivity factivity) {
		activity = factivity;
	}

	public void run() {
		activity.userInfo = activity.systemApi.queryUser(activity.nameText.getText()
				.toString());
		if (activity.userInfo != null) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}

	/**
	 * The owner activity
	 */
	private final FindActivity activity;
}
