package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;

class FindClickListener implements View.OnClickListener {

	/**
	 * Constructor.
	 * 
	 * @param la
	 *            Login activity
	 */
	FindClickListener(LoginActivity la) {
		activity = la;
	}

	/**
	 * The click listener
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, FindActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * The login activity
	 */
	private final LoginActivity activity;
}
