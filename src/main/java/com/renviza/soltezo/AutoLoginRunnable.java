/*
 * Logs in on a background thread with the stored credentials, trimming both values first. It
 * reports the outcome to the main screen's uiHandler as message 2 on success or message 1 on
 * failure.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.AccountUtil;

class AutoLoginRunnable implements Runnable {
    final MainActivity activity;

    AutoLoginRunnable(MainActivity activity) { this.activity = activity; }

    public void run() {
        String[] auth = AccountUtil.getCredentials(activity);
        String user = auth[0].trim();
        String password = auth[1].trim();
        MemberService memberService = new MemberService(activity);
        // The result goes into the shared static currentUser. A null result means the login
        // failed, and it also replaces any earlier user.
        MainActivity.currentUser = memberService.login(user, password);
        if(null != MainActivity.currentUser)
            activity.uiHandler.sendEmptyMessage(2);
        else
            activity.uiHandler.sendEmptyMessage(1);
    }
}
