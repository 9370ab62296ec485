package com.renviza.soltezo;

import android.os.Message;

import com.renviza.util.VersionChecker;

class VersionCheckRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param a
	 *            The owner activity
	 */
	VersionCheckRunnable(MainActivity a) {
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
			activity.updateHandler.sendEmptyMessage(1);
		} else {
			Message msg = new Message();
			msg.what = 2;
			msg.obj = apkUrl;
			activity.updateHandler.sendMessage(msg);
		}
	}

	/**
	 * The activity to own the runnable
	 */
	private final MainActivity activity;
}
