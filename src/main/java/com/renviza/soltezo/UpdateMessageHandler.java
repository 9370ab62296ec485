/*
 * Handles update-check results on the main screen unless it is finishing. Both messages interrupt
 * syncThread, and message 2 also shows a yes/no prompt for the URL in obj. Each button of that
 * prompt has its own listener, and both listeners treat guest mode differently from other users.
 */
package com.renviza.soltezo;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class UpdateMessageHandler extends Handler {
    final MainActivity activity;

    UpdateMessageHandler(MainActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        if(!activity.isFinishing()) {
            switch(msg.what) {
            case 1:
                activity.syncThread.interrupt();
                break;
            case 2: {
                activity.syncThread.interrupt();
                final String url = msg.obj.toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_version_check));
                builder.setMessage(R.string.app_update);
                // With cancel turned off, neither back nor a tap outside can skip the choice, so
                // the no button, handled by UpdateCancelListener, is the only way out.
                builder.setCancelable(false);
                builder.setPositiveButton(activity.getString(R.string.yes), new UpdateConfirmListener(this,
                        url)).setNegativeButton(
                    activity.getString(R.string.no), new UpdateCancelListener(this)).
                show();
                break;
            }
            default:
                break;
            }
        }
    }
}
