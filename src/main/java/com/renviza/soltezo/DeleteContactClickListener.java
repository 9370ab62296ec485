/*
 * On confirmation, shows a progress dialog in activity.addingDialog and runs
 * deleteContactsRunnable on a new thread; the handler's codes 22 and 23 dismiss that dialog.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;

import com.renviza.soltezo.dialog.ConfirmCallback;

class DeleteContactClickListener implements ConfirmCallback {
	
	final ContactActivity activity;

	DeleteContactClickListener(ContactActivity contactActivity) {
		this.activity = contactActivity;
	}

	@Override
    public void onConfirmClick(View v) {
		activity.addingDialog = ProgressDialog.show(activity, null, "正在删除常用乘车人");
		Thread thread = new Thread(activity.deleteContactsRunnable);
		thread.start();
	}

}
