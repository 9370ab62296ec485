/*
 * Yes button of the More screen's update prompt. It starts SoftUpdateService with APP_NAME set to
 * the app's display name and URL set to the download address. Unlike UpdateConfirmListener, it
 * never exits the app.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.util.service.SoftUpdateService;

class UpdateStartListener implements DialogInterface.OnClickListener {
    private final String url;
    final MoreMessageHandler handler;

    UpdateStartListener(MoreMessageHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(handler.activity, SoftUpdateService.class);
        intent.putExtra("APP_NAME", handler.activity.getString(R.string.app_chinese_name));
        intent.putExtra("URL", url);
        handler.activity.startService(intent);
    }
}
