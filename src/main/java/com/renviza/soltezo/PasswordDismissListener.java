/*
 * When the password dialog closes, copies the typed password into activity.enteredPassword. If the
 * password is not empty and the network check passes, it shows a cancelable "verifying password"
 * progress dialog and runs activity.verifyTask on a new thread.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.renviza.soltezo.dialog.PasswordDialog;
import com.renviza.util.NetworkUtil;

class PasswordDismissListener implements DialogInterface.OnDismissListener {
    private final PasswordDialog passwordDialog;
    final MoreActivity activity;

    PasswordDismissListener(MoreActivity activity, PasswordDialog passwordDialog) {
        this.activity = activity;
        this.passwordDialog = passwordDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.enteredPassword = passwordDialog.password;
        // An empty password, or a failed network check, ends here with no verification.
        if(!TextUtils.isEmpty(activity.enteredPassword)) {
            if(NetworkUtil.checkNetwork(activity, true)) {
                activity.progressDialog = ProgressDialog.show(activity, null, "正在验证密码...");
                activity.progressDialog.setCancelable(true);
                new Thread(activity.verifyTask).start();
            }
        }
    }
}
