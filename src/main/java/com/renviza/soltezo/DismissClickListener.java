/*
 * Handles the dismiss button of AssistHandler's plugin error dialog by only closing that dialog.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AssistHandler handler;
	
	DismissClickListener(AssistHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
