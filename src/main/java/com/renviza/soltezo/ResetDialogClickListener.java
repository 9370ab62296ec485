package com.renviza.soltezo;

import android.content.DialogInterface;

class ResetDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * Constructor.
	 * 
	 * @param h The owner handler
	 */
	ResetDialogClickListener(ContactActivityHandler h) {
		handler = h;
	}

	/**
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
	 *      int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.focusState = 0;
		dialog.dismiss();
		handler.activity.returnToMyTicket();
	}

	/**
	 * The owner handler
	 */
	private final ContactActivityHandler handler;
}
