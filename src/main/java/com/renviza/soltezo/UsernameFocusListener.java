/*
 * Warns with a long toast when the username field no longer has focus and holds neither a mobile
 * number nor an email address, the same rule RegisterSubmitListener enforces on submit.
 */
package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.ValidateUtil;

class UsernameFocusListener implements View.OnFocusChangeListener {
	final RegisterActivity activity;

	UsernameFocusListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!activity.usernameEdit.hasFocus()) {
			if (!ValidateUtil.isMobile(activity.usernameEdit.getText().toString().trim())
					&& !ValidateUtil.isEmail(activity.usernameEdit.getText().toString().trim())) {
				MessageUtil.showToast(activity, "用户名必须是有效的邮箱地址或手机号码", Toast.LENGTH_LONG);
			}
		}
	}	
}
