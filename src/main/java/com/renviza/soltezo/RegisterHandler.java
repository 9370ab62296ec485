/*
 * Shows the registration outcome on the UI thread. Code 2 dismisses the progress dialog, shows a
 * success toast and closes the screen, while code 1 dismisses the dialog and shows a failure
 * toast.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.MessageUtil;

class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch (msg.what) {
			case 2:
				activity.progressDialog.dismiss();
				MessageUtil.showToast(activity,
						activity.getString(R.string.msg_register_success),
						Toast.LENGTH_LONG);
				activity.finish();
				break;
			case 1:
				activity.progressDialog.dismiss();
				// When XmlRowParser holds an error message, it is appended to the failure text
				// after a colon; otherwise the failure text is shown alone.
				if (XmlRowParser.errorMessage != null) {
					MessageUtil.showToast(activity, activity
							.getString(R.string.msg_register_failed)
							+ ":" + XmlRowParser.errorMessage, Toast.LENGTH_LONG);
				} else {
					MessageUtil.showToast(activity,
							activity.getString(R.string.msg_register_failed),
							Toast.LENGTH_LONG);
				}
				break;
			default:
				break;
			}
		}
	}
}
