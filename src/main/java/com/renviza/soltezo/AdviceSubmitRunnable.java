/*
 * Submits the activity's advice type and content, then sends its handler 1 when the returned count
 * is positive and 0 otherwise.
 */
package com.renviza.soltezo;

class AdviceSubmitRunnable implements Runnable {

	final AdviceActivity activity;

	AdviceSubmitRunnable(AdviceActivity activity) {
this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.adviceService.submitAdvice(activity.type, activity.content) > 0) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
