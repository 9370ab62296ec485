package com.renviza.soltezo;

import android.os.Message;

import com.renviza.util.VersionChecker;

class MainVersionRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param a
	 *            The owner activity
	 */
	MainVersionRunnable(MainActivity a) {
		activity = a;
	}

	/**
	 * Check if an update is needed.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		VersionChecker checker = new VersionChecker(activity);
		String apkUrl = checker.getNewApkUrl();
		if (apkUrl.equals("No")) {
			activity.refreshHandler.sendEmptyMessage(1);
		} else {
			Message msg = new Message();
			msg.what = 2;
			msg.obj = apkUrl;
			activity.refreshHandler.sendMessage(msg);
		}
	}

	/**
	 * The activity to own the runnable
	 */
	private final MainActivity activity;
}
