package com.renviza.soltezo;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.renviza.soltezo.util.AccountUtil;
import com.renviza.util.MessageUtil;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            The owner activity
	 */
	CheckedChangeListener(LoginActivity a) {
		activity = a;
	}

	/**
	 * If username and password are both entered, store the checked state;
	 * otherwise warn and uncheck the box.
	 * 
	 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton,
	 *      boolean)
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.usernameInput.getText().toString().equals("")
				|| activity.passwordInput.getText().toString().equals("")) {
			MessageUtil.showToast(activity,
					activity.getString(R.string.login_err_input), Toast.LENGTH_LONG);
			activity.rememberPasswordBox.setChecked(false);
		} else {
			AccountUtil.setRememberPassword(activity, isChecked);
			if (isChecked) {
				AccountUtil.setRememberAccount(
						activity, isChecked);
			}
		}
	}

	/**
	 * The owner activity
	 */
	private final LoginActivity activity;
}
