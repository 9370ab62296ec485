/*
 * Refreshes the main activity's notice count each time the dialog it listens to is dismissed.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnDismissListener {
	MainDismissListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.updateNoticeCount();
	}

	private final MainActivity activity;
}
