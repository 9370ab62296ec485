/*
 * Validates the three password fields on the UI thread. If the network check passes, it shows a
 * cancelable progress dialog and runs activity.updateRunnable on a new thread. The result handler
 * later dismisses that dialog.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

class PasswordSubmitClickListener implements View.OnClickListener {
   final UpdatePassWordActivity activity;
   
   PasswordSubmitClickListener(final UpdatePassWordActivity activity) {
      this.activity = activity;
   }
   
   public void onClick(final View view) {
      // The values are copied into activity fields because the worker thread reads them from
      // there, not from the views.
      activity.oldPassword = activity.oldPasswordEdit.getText().toString();
      activity.newPassword = activity.newPasswordEdit.getText().toString();
      activity.confirmPassword = activity.confirmPasswordEdit.getText().toString();
      // The fields are not trimmed, so a field holding only spaces passes this check.
      if (activity.oldPassword.equals("") || activity.newPassword.equals("") || activity.confirmPassword.equals("")) {
         MessageUtil.showToast(activity, activity.getString(R.string.hint_password_empty), Toast.LENGTH_LONG);
         return;
      }
      if (!activity.newPassword.equals(activity.confirmPassword)) {
         MessageUtil.showToast(activity, activity.getString(R.string.hint_password_mismatch), Toast.LENGTH_LONG);
         return;
      }
      if (NetworkUtil.checkNetwork(activity, true)) {
         activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.dialog_updating_password));
         activity.progressDialog.setCancelable(true);
         new Thread(activity.updateRunnable).start();
      }
   }
}
