package com.renviza.soltezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.soltezo.dialog.QueryDialog;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	/**
	 * Constructor
	 * 
	 * @param f
	 *            Owner
	 * @param qd
	 *            Dialog to register
	 */
	DialogDismissListener(ForgetClickListener f, QueryDialog qd) {
		owner = f;
		dialog = qd;
	}

	/**
	 * The dismiss listener
	 * 
	 * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
	 */
	public void onDismiss(DialogInterface dialog) {
		switch (this.dialog.result) {
		case 1:
			LoginActivity.savedUsernameUnused = this.dialog.startValue;
			LoginActivity.savedPasswordUnused = this.dialog.endValue;
			if (!(LoginActivity.savedUsernameUnused.equals("") || LoginActivity.savedPasswordUnused
					.equals(""))) {
				if (owner.activity.loginThread != null
						&& owner.activity.loginThread.isAlive()) {
					owner.activity.loginThread.interrupt();
				}
				Intent intent = new Intent();
				intent.putExtra("strCerNo",
						LoginActivity.savedUsernameUnused);
				intent.putExtra("strTelNo",
						LoginActivity.savedPasswordUnused);
				intent.setClass(owner.activity, MyTicketActivity.class);
				owner.activity.startActivity(intent);
				owner.activity.finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The owner click listener
	 */
	private final ForgetClickListener owner;

	/**
	 * The dialog to register
	 */
	private final QueryDialog dialog;
}
