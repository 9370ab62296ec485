/*
 * Off the UI thread, sets guest mode to the opposite of isRunVersionEnabled, saves it through
 * AccountUtil, then posts message 16.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.util.AccountUtil;

class GuestModeCheckRunnable implements Runnable {
	GuestModeCheckRunnable(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.isGuestMode = !activity.systemApi.isRunVersionEnabled();
		AccountUtil.saveGuestMode(
				activity, activity.isGuestMode);
		activity.uiHandler.sendEmptyMessage(16);
	}

	private final MainActivity activity;
}
