/*
 * Sends a logged-out user to LoginActivity. When MainActivity.loginState is 1, which LoginHandler
 * sets after a successful login, it only shows the main_err_ticket toast.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class MainLoginClickListener implements View.OnClickListener {

	MainLoginClickListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.loginState == 1) {
			MessageUtil.showToastResId(activity, R.string.main_err_ticket, Toast.LENGTH_LONG);
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

	private final MainActivity activity;
}
