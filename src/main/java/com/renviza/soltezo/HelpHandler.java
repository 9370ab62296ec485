/*
 * Finishes the help-list load on the handler's thread. Whatever code arrives, the progress dialog
 * is dismissed and showLocalItems is called, so the list still appears after a failed sync.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class HelpHandler extends Handler {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            The owner activity
	 */
	HelpHandler(HelpActivity a) {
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
			// Code 1 adds a short help_err_loading toast before those common steps.
			case 1:
				MessageUtil.showToast(activity,
						activity.getString(R.string.help_err_loading), Toast.LENGTH_SHORT);
				break;
			default:
				break;
			}
			activity.progressDialog.dismiss();
			activity.showLocalItems();
		}
	}

	/**
	 * The owner activity
	 */
	private final HelpActivity activity;
}
