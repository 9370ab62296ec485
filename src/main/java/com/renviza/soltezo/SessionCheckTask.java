/*
 * Asks serverService.isEnabled off the UI thread. It posts 4 (the choice dialog) when true,
 * otherwise 3 (straight to login).
 */
package com.renviza.soltezo;

class SessionCheckTask  implements Runnable {
   final SearchTicketResultActivity activity;
   
   SessionCheckTask(final SearchTicketResultActivity activity) {
      this.activity = activity;
   }
   
   public void run() {
      if (activity.serverService.isEnabled()) {
         activity.handler.sendEmptyMessage(4);
      } else {
         activity.handler.sendEmptyMessage(3);
      }
   }
}
