package com.renviza.soltezo;

/**
 * Submits newUser off the UI thread. A positive result sends 2; anything else sends 1.
 */
class RegisterCheckRunnable implements Runnable {
	final RegisterActivity activity;

	RegisterCheckRunnable(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void run() {
		int result = activity.memberService.register(activity.newUser);
		if (result > 0) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
