/*
 * Handles the pay-again button: closes the dialog, asks UnionPay to install its payment plugin,
 * and on a true result resets focusState to 0 and sets needsRefresh.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class PaymentDialogClickListener implements DialogInterface.OnClickListener {
	
	final ContactActivityHandler owner;

	PaymentDialogClickListener(ContactActivityHandler contactActivityHandler) {
		owner = contactActivityHandler;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (UPPayAssistEx.installUPPayPlugin(owner.activity)) {
			owner.activity.focusState = 0;
			owner.activity.needsRefresh = true;
		}
	}

}
