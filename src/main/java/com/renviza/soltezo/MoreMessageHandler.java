/*
 * Handles results on the More screen while it is not finishing. Messages 1 and 2 come from
 * CheckUpdateRunnable, and messages 3 and 4 from PasswordVerifyRunnable. Cases 1 and 2 dismiss
 * progressDialog without a null check, so they expect it to be set.
 */
package com.renviza.soltezo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class MoreMessageHandler extends Handler {
    final MoreActivity activity;

    MoreMessageHandler(MoreActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        if(!activity.isFinishing()) {
            switch(msg.what) {
            case 1:
                // No newer version: the update thread is interrupted and a short toast says so.
                activity.updateThread.interrupt();
                activity.progressDialog.dismiss();
                MessageUtil.showToastResId(activity, R.string.version_no_update, Toast.LENGTH_SHORT);
                break;
            case 2: {
                activity.updateThread.interrupt();
                activity.progressDialog.dismiss();
                // The URL that CheckUpdateRunnable placed in obj is passed to UpdateStartListener,
                // which starts the download service when the user taps yes. The no button has no
                // listener and just closes the prompt.
                final String url = msg.obj.toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_version_check));
                builder.setMessage(R.string.app_update);
                builder.setPositiveButton(activity.getString(R.string.yes), new UpdateStartListener(this,
                        url)).setNegativeButton(
                    activity.getString(R.string.no), null).
                show();
                break;
            }
            case 3:
                if(null != activity.progressDialog)
                    activity.progressDialog.dismiss();
                // Message 3 means the entered password logged in, so UserActivity is opened.
                activity.startActivity(new Intent(activity, UserActivity.class));
                break;
            case 4:
                if(null != activity.progressDialog)
                    activity.progressDialog.dismiss();
                // Message 4 means the login with the entered password returned null, so a long
                // toast says the password is wrong.
                MessageUtil.showToast(activity, "密码输入错误", Toast.LENGTH_LONG);
                break;
            default:
                break;
            }
        }
    }
}
