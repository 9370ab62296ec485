package com.renviza.soltezo;

/**
 * A positive count from addOrUpdateMobileMember posts 2 (saved). Zero or less posts 1.
 */
class UserSaveRunnable implements Runnable {
   final UserActivity activity;
   
   UserSaveRunnable(final UserActivity activity) {
      this.activity = activity;
   }
   public void run() {
      if (activity.serverService.addOrUpdateMobileMember(activity.user) > 0) {
         activity.handler.sendEmptyMessage(2);
      } else {
         activity.handler.sendEmptyMessage(1);
      }
   }
}
