/*
 * When the guest query dialog closes with result 1 and both values filled in, opens
 * MyTicketActivity with the certificate and phone numbers as extras and finishes the login screen;
 * any other result does nothing.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.soltezo.dialog.QueryDialog;

class GuestQueryDismissListener implements DialogInterface.OnDismissListener {

	/**
	 * Constructor
	 * 
	 * @param f
	 *            Owner
	 * @param qd
	 *            Dialog to register
	 */
	GuestQueryDismissListener(GuestQueryClickListener f, QueryDialog qd) {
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
			// The static fields are written before the empty check, so they hold the dialog values
			// even when navigation is skipped.
			LoginActivity.queryCertNo = this.dialog.startValue;
			LoginActivity.queryTelNo = this.dialog.endValue;
			if (!(LoginActivity.queryCertNo.equals("") || LoginActivity.queryTelNo
					.equals(""))) {
				// A running login thread is interrupted before leaving, since the activity
				// finishes right after.
				if (owner.activity.loginThread != null
						&& owner.activity.loginThread.isAlive()) {
					owner.activity.loginThread.interrupt();
				}
				Intent intent = new Intent();
				intent.putExtra("strCerNo",
						LoginActivity.queryCertNo);
				intent.putExtra("strTelNo",
						LoginActivity.queryTelNo);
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
	private final GuestQueryClickListener owner;

	/**
	 * The dialog to register
	 */
	private final QueryDialog dialog;
}
