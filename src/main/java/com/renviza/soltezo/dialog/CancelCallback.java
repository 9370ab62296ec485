/*
 * Callback that MessageDialog invokes with the clicked cancel button before it dismisses.
 */
package com.renviza.soltezo.dialog;

import android.view.View;

public interface CancelCallback {
    public void onCancelClick(View view);
}
