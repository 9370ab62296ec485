/*
 * No button of the main screen's update prompt. Guests have the activity finished and the process
 * ended with System.exit(0); other users just get the dialog dismissed, since the prompt cannot be
 * cancelled any other way.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateMessageHandler handler;

    UpdateCancelListener(UpdateMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(handler.activity.isGuestMode) {
            handler.activity.finish();
            System.exit(0);
        } else
            dialog.dismiss();
    }
}
