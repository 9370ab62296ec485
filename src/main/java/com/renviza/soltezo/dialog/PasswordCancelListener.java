/*
 * Cancel handler for PasswordDialog: it dismisses without reading the input, so password keeps its
 * earlier value.
 */
package com.renviza.soltezo.dialog;

import android.view.View;

class PasswordCancelListener implements View.OnClickListener {
    final PasswordDialog owner;

    PasswordCancelListener(PasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
