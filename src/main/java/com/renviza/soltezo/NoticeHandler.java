/*
 * Finishes a notice sync on the UI thread: code 1 shows a failure toast, then any code dismisses
 * the progress dialog and reloads the notice list.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class NoticeHandler extends Handler {
	final NoticeActivity activity;
	
	NoticeHandler(NoticeActivity noticeActivity) {
		activity = noticeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch (msg.what) {
			case 1:
				MessageUtil.showToast(activity, activity.getString(R.string.msg_load_notice_failed), Toast.LENGTH_SHORT);
				break;
			case 0:
			default:
				break;
			}
			// These steps run after a failure too, so the list is redrawn either way.
			activity.progressDialog.dismiss();
			activity.loadNotices();
		}
	}
}
