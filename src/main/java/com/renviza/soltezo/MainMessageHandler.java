/*
 * Reacts on the main screen's thread to result codes from background work, and ignores every
 * message once the activity is finishing. Messages 1 and 2 carry the login outcome: each closes
 * the progress dialog, shows a toast and refreshes the ticket view. Message 4 goes on to
 * checkLoginAndSync, and message 5 calls startNoticeSync. Message 16 makes guests confirm a tip
 * dialog before the version check, while other users go straight to startSystemParamsSync.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.soltezo.dialog.TipDialog;
import com.renviza.util.MessageUtil;

class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        if(!activity.isFinishing()) {
            switch(msg.what) {
            // Login failed, so the ticket view is refreshed without changing loginState.
            case 1:
                activity.progressDialog.dismiss();
                MessageUtil.showToast(activity, activity.getString(R.string.login_failed), Toast.LENGTH_LONG);
                activity.updateTicketView();
                // The notice dialog and version check start only when the screen is in front.
                // Cases 1–3 all follow this rule.
                if(activity.isForeground) {
                    activity.showNoticeDialog();
                    activity.startVersionCheck();
                }
                break;
            case 2:
                activity.progressDialog.dismiss();
                MessageUtil.showToast(activity, activity.getString(R.string.login_success), Toast.LENGTH_LONG);
                // loginState is set before updateTicketView so the view reflects the logged-in state.
                MainActivity.loginState = 1;
                activity.updateTicketView();
                if(activity.isForeground) {
                    activity.showNoticeDialog();
                    activity.startVersionCheck();
                }
                break;
            case 3:
                // Message 3 only closes the dialog and, when the screen is in front, moves on to
                // the notice dialog and version check.
                activity.progressDialog.dismiss();
                if(activity.isForeground) {
                    activity.showNoticeDialog();
                    activity.startVersionCheck();
                }
                break;
            case 4:
                activity.checkLoginAndSync();
                break;
            case 5:
                activity.startNoticeSync();
                break;
            case 16:
                // The dismiss listener runs the version check only if the tip was confirmed.
                if(activity.isGuestMode) {
                    TipDialog dialog = new TipDialog(activity, 3);
                    dialog.show();
                    dialog.setOnDismissListener(new TipDismissListener(this));
                } else
                    activity.startSystemParamsSync();
                break;
            case 25:
                // Message 25 interrupts syncThread and closes the progress dialog.
                activity.syncThread.interrupt();
                activity.progressDialog.dismiss();
                break;
            default:
                break;
            }
        }
    }
}
