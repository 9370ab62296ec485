/*
 * Yes button of the main screen's update prompt. It starts SoftUpdateService with the app's
 * display name and the download URL as the APP_NAME and URL extras. In guest mode it then shows a
 * short toast (length 0 is Toast.LENGTH_SHORT) saying the download runs in the background,
 * finishes the activity and exits the process.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.util.MessageUtil;
import com.renviza.util.service.SoftUpdateService;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateMessageHandler handler;
    private final String url;

    UpdateConfirmListener(UpdateMessageHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(handler.activity, SoftUpdateService.class);
        intent.putExtra("APP_NAME",
                handler.activity.getString(R.string.app_chinese_name));
        intent.putExtra("URL", url);
        handler.activity.startService(intent);
        if(handler.activity.isGuestMode) {
            MessageUtil.showToast(handler.activity, "后台正在下载程序", 0);
            handler.activity.finish();
            System.exit(0);
        }
    }
}
