package com.renviza.soltezo;

import com.renviza.soltezo.remote.NoticeSync;

class DataInitRunnable implements Runnable {
    final MainActivity activity;

    DataInitRunnable(MainActivity activity) { this.activity = activity; }

    /**
     * Runs off the UI thread. Code 4 is posted only after syncNotices returns.
     */
    public void run() {
        NoticeSync obj = new NoticeSync(activity);
        obj.syncNotices();
        activity.uiHandler.sendEmptyMessage(4);
    }
}
