/*
 * Handles the retry button of AssistHandler's plugin error dialog: it closes the dialog and asks
 * UnionPay to install its plugin, without calling startPay again.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class RetryClickListener implements DialogInterface.OnClickListener {
	final AssistHandler handler;
	
	RetryClickListener(AssistHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		UPPayAssistEx.installUPPayPlugin(handler.assistActivity);
	}
}
