/*
 * Syncs notices on a background thread, then posts message 4 to the main screen's uiHandler. The
 * result of the sync is not checked.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.remote.NoticeSync;

class NoticeSyncRunnable implements Runnable {
    final MainActivity activity;

    NoticeSyncRunnable(MainActivity activity) { this.activity = activity; }

    public void run() {
        NoticeSync obj = new NoticeSync(activity);
        obj.syncNotices();
        activity.uiHandler.sendEmptyMessage(4);
    }
}
