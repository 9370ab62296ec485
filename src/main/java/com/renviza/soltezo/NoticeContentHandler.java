/*
 * Handles the result of the notice-content load on the UI thread: for code 0 or 1 it shows the
 * notice and dismisses the progress dialog.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;

class NoticeContentHandler extends Handler {
	final NoticeCotentActivity activity;

	NoticeContentHandler(NoticeCotentActivity noticeCotentActivity) {
		activity = noticeCotentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch(msg.what) {
			case 0:
			case 1:
				activity.loadNotice();
				activity.progressDialog.dismiss();
				break;
			}
		}
	}
}
