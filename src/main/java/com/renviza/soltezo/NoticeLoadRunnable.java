/*
 * Syncs the notice list on a background thread and forwards the integer result to the activity's
 * handler as the message code.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.remote.NoticeSync;

class NoticeLoadRunnable implements Runnable {
	final NoticeActivity activity;

	NoticeLoadRunnable(NoticeActivity noticeActivity) {
		activity = noticeActivity;
	}

	@Override
	public void run() {
		NoticeSync noticeSync = new NoticeSync(activity);
		int result = noticeSync.syncNotices();
		activity.handler.sendEmptyMessage(result);
	}
}
