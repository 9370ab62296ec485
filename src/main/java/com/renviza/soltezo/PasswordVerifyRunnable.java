/*
 * Checks a re-entered password by logging in again with the current user's code. A non-null result
 * posts message 3 to the More screen's handler, and null posts message 4.
 */
package com.renviza.soltezo;

class PasswordVerifyRunnable implements Runnable {
    final MoreActivity activity;

    PasswordVerifyRunnable(MoreActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        if(null != activity.memberService.login(MainActivity.currentUser.getCode(),
            activity.enteredPassword))
            activity.handler.sendEmptyMessage(3);
        else
            activity.handler.sendEmptyMessage(4);
    }
}
