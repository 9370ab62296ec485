/*
 * On confirmation, marks payment as running, shows a cancel-order progress dialog and runs
 * unlockRunnable on a fresh checkThread.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;

import com.renviza.soltezo.dialog.ConfirmCallback;

class ClearOrderConfirmListener implements ConfirmCallback{
	final ClearOrderClickListener parent;
	
	ClearOrderConfirmListener(ClearOrderClickListener clearOrderClickListener) {
		parent = clearOrderClickListener;
	}

	@Override
	public void onConfirmClick(View v) {
		parent.activity.payRunning = true;
		parent.activity.progressDialog = ProgressDialog.show(parent.activity, null, parent.activity.getString(R.string.msg_cancel_order));
		// A checkThread that is still alive is interrupted before the field is overwritten, so the
		// field only ever refers to the newest thread.
		if (parent.activity.checkThread != null && parent.activity.checkThread.isAlive()) {
			parent.activity.checkThread.interrupt();
		}
		parent.activity.checkThread = new Thread(parent.activity.unlockRunnable);
		parent.activity.checkThread.start();			
	}
}
