package com.renviza.soltezo;

class LoginRunnable implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            The owner activity
	 */
	LoginRunnable(LoginActivity a) {
		activity = a;
	}

	/**
	 * Log in with the entered username and password and send the result to
	 * the handler.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		activity.userInfo = activity.loginHelper.login(
				activity.savedUsername, activity.savedPassword);
		if (activity.userInfo != null) {
			activity.loginHandler.sendEmptyMessage(2);
		} else {
			activity.loginHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * The activity to own the runnable
	 */
	private final LoginActivity activity;
}
