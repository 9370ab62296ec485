/*
 * Handles the outcome posted by LoginRunnable: code 1 for a failed login and code 2 for a
 * successful one. On success it saves the account, publishes the user through MainActivity's
 * static fields that other screens read, and closes the login screen. Nothing is done once the
 * activity is finishing.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renviza.soltezo.util.AccountUtil;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.MessageUtil;

class LoginHandler extends Handler {

	/**
	 * Constructor
	 * 
	 * @param factivity
	 *            The owner activity
	 */
	LoginHandler(LoginActivity factivity) {
		activity = factivity;
	}

	/**
	 * The message handler
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			switch (msg.what) {
			case 1:
				activity.progressDialog.dismiss();
				// If the parser has no error message, a fixed text is shown; otherwise the
				// parser's message is appended to the login_err_check text.
				if (TextUtils.isEmpty(XmlRowParser.errorMessage)) {
					MessageUtil.showToast(activity, "登录失败", Toast.LENGTH_LONG);
				} else {
					MessageUtil.showToast(activity, activity.getString(R.string.login_err_check)
							+ XmlRowParser.errorMessage, Toast.LENGTH_LONG);
				}
				break;
			case 2:
				activity.progressDialog.dismiss();
				// When the remember box is checked, the typed password is stored. Otherwise the
				// user name is saved with the password from the returned user record.
				if (activity.rememberPasswordBox.isChecked()) {
					AccountUtil.saveCredentials(activity, activity.savedUsername,
							activity.savedPassword);
				} else {
					AccountUtil.saveUserInfo(activity, activity.savedUsername,
							activity.userInfo.getPassword());
				}
				MainActivity.loginState = 1;
				MainActivity.currentUser = activity.userInfo;
				MessageUtil.showToast(activity, activity.getString(R.string.login_nov_success),
						Toast.LENGTH_LONG);
				// If the login screen was opened with a "buyTicketInfo" extra, BuyTicketActivity
				// is started before this screen finishes.
				Bundle extras = activity.getIntent().getExtras();
				if (extras != null && extras.containsKey("buyTicketInfo")) {
					Intent intent = new Intent();
					intent.setClass(activity, BuyTicketActivity.class);
					activity.startActivity(intent);
				}
				activity.finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The activity to own the handler
	 */
	private final LoginActivity activity;
}
