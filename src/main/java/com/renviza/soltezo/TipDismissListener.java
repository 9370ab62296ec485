/*
 * After the tip dialog closes, starts the version check only if TipDialog.confirmed is set. It
 * also makes any progress dialog that is showing non-cancelable, so the back key no longer closes
 * it.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

import com.renviza.soltezo.dialog.TipDialog;

class TipDismissListener implements DialogInterface.OnDismissListener {
    final MainMessageHandler handler;

    TipDismissListener(MainMessageHandler handler) { this.handler = handler; }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(TipDialog.confirmed) {
            handler.activity.startVersionCheck();
            if(null != handler.activity.progressDialog && handler.activity.progressDialog.isShowing())
                handler.activity.progressDialog.setCancelable(false);
        }
    }
}
