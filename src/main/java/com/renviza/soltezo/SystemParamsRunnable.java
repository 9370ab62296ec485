/*
 * Off the UI thread, syncs system parameters through systemApi, then posts message 5 to uiHandler.
 */
package com.renviza.soltezo;

class SystemParamsRunnable implements Runnable {
	SystemParamsRunnable(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.systemApi.syncSystemParams();
		activity.uiHandler
				.sendEmptyMessage(5);
	}

	private final MainActivity activity;
}
