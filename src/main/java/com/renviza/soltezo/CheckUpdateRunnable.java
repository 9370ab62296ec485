/*
 * Asks VersionChecker, on a background thread, for a newer APK URL and posts the answer to the
 * More screen's handler. It sends message 1 when the checker returns "No", and otherwise message 2
 * with the URL in obj, which MoreMessageHandler reads back with toString.
 */
package com.renviza.soltezo;

import android.os.Message;

import com.renviza.util.VersionChecker;

class CheckUpdateRunnable implements Runnable {
    final MoreActivity activity;

    CheckUpdateRunnable(MoreActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        VersionChecker checker = new VersionChecker(activity);
        String newVersionUrl = checker.getNewApkUrl();
        if(newVersionUrl.equals("No"))
            activity.handler.sendEmptyMessage(1);
        else {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = newVersionUrl;
            activity.handler.sendMessage(msg);
        }
    }
}
