package com.renviza.soltezo;

class MainLoadRunnable implements Runnable {
	MainLoadRunnable(MainActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.orderDbHelper.syncSystemParams();
		activity.uiHandler
				.sendEmptyMessage(5);
	}

	private final MainActivity activity;
}
