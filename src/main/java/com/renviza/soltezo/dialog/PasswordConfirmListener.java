/*
 * Confirm handler for PasswordDialog. It copies the typed text into password and closes only if
 * that text is non-empty. Otherwise a toast asks for input and the dialog stays open.
 */
package com.renviza.soltezo.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class PasswordConfirmListener implements View.OnClickListener {
    final PasswordDialog owner;

    PasswordConfirmListener(PasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.password = owner.passwordInput.getText().toString();
        if (!TextUtils.isEmpty(owner.password)) {
            owner.dismiss();
        } else {
            MessageUtil.showToast(owner.context, "请输入密码", Toast.LENGTH_LONG);
        }
    }
}
