package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;

class HelpContentHandler extends Handler {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            The owner activity
	 */
	HelpContentHandler(HelpCotentActivity a) {
		activity = a;
	}

	/**
	 * The message handler.
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch (msg.what) {
			case 0:
				activity.showContent();
				activity.progressDialog.dismiss();
				break;
			case 1:
				activity.showContent();
				activity.progressDialog.dismiss();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The owner activity
	 */
	private final HelpCotentActivity activity;
}
