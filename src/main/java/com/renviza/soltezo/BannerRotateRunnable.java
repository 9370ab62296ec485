/*
 * Rotates the ticket banner. Each run picks the next ticket index, shows that ticket on
 * ticketFlipper with a left push animation, and reposts itself on autoFlipHandler 5000 ms later,
 * so one initial post keeps the loop running.
 */
package com.renviza.soltezo;

import android.view.animation.AnimationUtils;

class BannerRotateRunnable implements Runnable {
    final MainActivity activity;

    BannerRotateRunnable(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        if(activity.upcomingCount > 0) {
            if(activity.recentCount > 0) {
                // When there are recent tickets, the index runs over upcomingCount + 1 slots. For
                // upcomingCount 3 it shows 0, 1, 2 and 3, then wraps to 0 once currentIndex
                // reaches 4.
                if((activity.upcomingCount + 1) > activity.currentIndex) {
                    activity.showTicket(activity.currentIndex);
                    activity.currentIndex++;
                } else {
                    activity.currentIndex = 0;
                    activity.showTicket(activity.currentIndex);
                    activity.currentIndex++;
                }
            } else {
                // Without recent tickets only upcomingCount slots are used, so for 3 the indices
                // are 0, 1 and 2.
                if(activity.upcomingCount > activity.currentIndex) {
                    activity.showTicket(activity.currentIndex);
                    activity.currentIndex++;
                } else {
                    activity.currentIndex = 0;
                    activity.showTicket(activity.currentIndex);
                    activity.currentIndex++;
                }
            }
        }
        // This part also runs when upcomingCount is 0: the flipper still advances and the next run
        // is still scheduled.
        activity.ticketFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_in));
        activity.ticketFlipper.setOutAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.push_left_out));
        activity.setFlipListener();
        activity.ticketFlipper.showNext(); // 手动启动动画
        activity.autoFlipHandler.postDelayed(this, 5000);
    }
}
