package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.QueryDialog;

class GuestQueryClickListener implements View.OnClickListener {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            The owner activity
	 */
	GuestQueryClickListener(LoginActivity a) {
		activity = a;
	}

	/**
	 * Show the dialog and set a listener when it is dismissed.
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view) {
		QueryDialog queryDialog = new QueryDialog(activity);
		queryDialog.show();
		queryDialog.setOnDismissListener(new GuestQueryDismissListener(this,
				queryDialog));
	}

	/**
	 * The owner activity
	 */
	final LoginActivity activity;
}
