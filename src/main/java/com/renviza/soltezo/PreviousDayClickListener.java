/*
 * Moves the search date back one day and restarts the query. It refuses once the date is no later
 * than today.
 */
package com.renviza.soltezo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;

class PreviousDayClickListener  implements View.OnClickListener {
   final SearchTicketResultActivity activity;
   
   PreviousDayClickListener(final SearchTicketResultActivity activity) {
      this.activity = activity;
   }
   
   public void onClick(final View view) {
      if (TextUtils.isEmpty(activity.date)) {
         MessageUtil.showToastResId(activity, R.string.hint_choose_date, Toast.LENGTH_LONG);
         return;
      }
      // Further clicks are blocked while the click is handled. Only the refused branch turns them
      // back on here.
      activity.previousDayLayout.setClickable(false);
      
      // The step is allowed only while midnight of the current date is still in the future. From
      // tomorrow the date steps back to today. At today's date, whose midnight has passed, the
      // step is refused with warning_prior_days.
      long cutoffTime = DateTimeUtils.parseDateTimeMillis(activity.date + " 00:00:00.000");
      if (cutoffTime > System.currentTimeMillis()) {
         activity.date = DateTimeUtils.formatDate(cutoffTime - 86400000l);
         activity.dateText.setText(activity.date);
         activity.weekdayText.setText(activity.getWeekdayName(activity.date) + activity.getDayLabel(activity.date));
         if (activity.searchThread != null && activity.searchThread.isAlive()) {
            activity.searchThread.interrupt();
         }
         activity.startQuery();
      } else {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_prior_days), Toast.LENGTH_LONG);
         activity.previousDayLayout.setClickable(true);
      }

   }
}
