/*
 * Callback that MessageDialog invokes with the clicked confirm button before it dismisses.
 */
package com.renviza.soltezo.dialog;

import android.view.View;

public interface ConfirmCallback {
    public void onConfirmClick(View view);
}
