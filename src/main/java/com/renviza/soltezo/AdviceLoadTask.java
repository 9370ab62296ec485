/*
 * Runs off the UI thread to query advices for the activity's customer and date range into
 * adviceList. It then posts 1 to activity.handler when any rows came back, or 0 when the list is
 * null or empty.
 */
package com.renviza.soltezo;

class AdviceLoadTask  implements Runnable {
   final AdviceResultActivity activity;
   
   AdviceLoadTask(final AdviceResultActivity activity) {
      this.activity = activity;
   }
   
   public void run() {
      activity.adviceList = activity.adviceService.queryAdvices(activity.custId, activity.beginDate, activity.endDate);
      if (activity.adviceList != null && activity.adviceList.size() > 0) {
         activity.handler.sendEmptyMessage(1);
      } else {
         activity.handler.sendEmptyMessage(0);
      }
   }
}
