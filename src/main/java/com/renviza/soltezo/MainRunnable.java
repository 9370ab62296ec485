package com.renviza.soltezo;

import com.renviza.soltezo.util.AccountUtil;

class MainRunnable implements Runnable {
	MainRunnable(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.isGuestMode = !activity.orderDbHelper.isRunVersionEnabled();
		AccountUtil.saveGuestMode(
				activity, activity.isGuestMode);
		activity.uiHandler.sendEmptyMessage(16);
	}

	private final MainActivity activity;
}
