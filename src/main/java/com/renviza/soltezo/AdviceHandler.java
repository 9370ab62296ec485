/*
 * Shows the outcome of a feedback submission. Code 0 toasts the failure text with
 * XmlRowParser.errorMessage appended, and code 1 opens a TipDialog whose dismissal goes to
 * AdviceDismissListener. Messages that arrive after the activity starts finishing are dropped.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.soltezo.dialog.TipDialog;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.MessageUtil;

//点击提交后。展示结果
class AdviceHandler extends Handler {
	
	final AdviceActivity activity;

	AdviceHandler(AdviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch (msg.what) {
				// 提交信息失败
				case 0:
					MessageUtil.showToast(activity, activity.getString(R.string.text_feedback_failure) + XmlRowParser.errorMessage, Toast.LENGTH_LONG);
					break;
				// 提交成功
				case 1:
					// Success shows nothing unless isRunning is set.
					if (activity.isRunning) {
						TipDialog dialog = new TipDialog(activity, 2);
						dialog.show();
						dialog.setOnDismissListener(new AdviceDismissListener(this));
					}
					break;
					
				default:
					break;
			}
		}		
	}
}
