/*
 * Checks the login form and starts the background login. The entered username and password are
 * first copied into the activity, because LoginRunnable sends those saved values and LoginHandler
 * later stores them.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

class LoginClickListener implements View.OnClickListener {

	/**
	 * Constructor
	 * 
	 * @param a
	 *            Activity
	 */
	LoginClickListener(LoginActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.savedUsername = activity.usernameInput.getText().toString();
		activity.savedPassword = activity.passwordInput.getText().toString();
		// Checks run in order (empty username, empty password, then network), and only the first
		// failure is reported. No thread starts unless all of them pass.
		if (TextUtils.isEmpty(activity.savedUsername)) {
			MessageUtil.showToast(activity, activity.getString(R.string.login_err_username),
					Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(activity.savedPassword)) {
			MessageUtil.showToast(activity, activity.getString(R.string.login_err_password),
					Toast.LENGTH_LONG);
		} else if (NetworkUtil.isNetworkAvailable(activity, true)) {
			activity.progressDialog = ProgressDialog.show(
					activity, "", activity.getString(R.string.login_msg_check));
			// The dialog can be cancelled with the back key but not by touching outside it.
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			// Each valid click starts a new thread on the same loginRunnable, whose result goes to
			// loginHandler.
			activity.loginThread = new Thread(activity.loginRunnable);
			activity.loginThread.start();
		}
	}

	/**
	 * The login activity to show the listener
	 */
	private final LoginActivity activity;
}
