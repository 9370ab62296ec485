/*
 * Warns with a long toast when the email field has lost focus and holds text that
 * ValidateUtil.isEmail rejects.
 */
package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.ValidateUtil;

class EmailFocusListener implements View.OnFocusChangeListener {
	final RegisterActivity activity;

	EmailFocusListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus is read from emailEdit itself, not from the hasFocus argument.
		if (!activity.emailEdit.hasFocus()) {
			if (!ValidateUtil.isEmail(activity.emailEdit.getText().toString().trim())) {
				MessageUtil.showToast(activity, activity.getString(R.string.msg_email_invalid), Toast.LENGTH_LONG);
			}
		}
	}	
}
