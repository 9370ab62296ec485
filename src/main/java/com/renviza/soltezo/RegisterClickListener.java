package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	/**
	 * Constructor.
	 * 
	 * @param loginActivity
	 *            Login activity
	 */
	RegisterClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	/**
	 * The click listener
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * The login activity
	 */
	private final LoginActivity activity;
}
