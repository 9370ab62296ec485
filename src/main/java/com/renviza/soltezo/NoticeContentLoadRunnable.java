/*
 * Loads one notice's content by the activity's serverId on a background thread and posts the
 * integer result straight to the handler as the message code.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.remote.NoticeSync;

class NoticeContentLoadRunnable implements Runnable {
	final NoticeCotentActivity activity;
	
	NoticeContentLoadRunnable(NoticeCotentActivity noticeCotentActivity) {
		activity = noticeCotentActivity;
	}

	@Override
	public void run() {
		NoticeSync noticeSync = new NoticeSync(activity);
		int result = noticeSync.loadNoticeContent(activity.serverId);
		activity.handler.sendEmptyMessage(result);
	}
}
