/*
 * Moves the search date forward one day and restarts the query. It refuses once the date reaches
 * the latest day the booking window allows.
 */
package com.renviza.soltezo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;

class NextDayClickListener implements View.OnClickListener {
   final SearchTicketResultActivity activity;
   
   NextDayClickListener(final SearchTicketResultActivity activity) {
      this.activity = activity;
   }
   
   public void onClick(final View view) {
      if (TextUtils.isEmpty(activity.date)) {
         MessageUtil.showToastResId(activity, R.string.hint_choose_date, Toast.LENGTH_LONG);
         return;
      }
      // nextDayLayout, not previousDayLayout, is disabled here. It is re-enabled only when the step is
      // refused.
      activity.nextDayLayout.setClickable(false);
      
      long cutoffTime = DateTimeUtils.parseDateTimeMillis(activity.date + " 00:00:00.000");
      // The midnight that starts the current date must be before now plus (advanceDays -
      // cutoffDays - 1) days. For example, with advanceDays 10, cutoffDays 2 and now at 10:00
      // today, the limit is 10:00 seven days ahead. A date seven days ahead passes and becomes
      // eight days ahead, and from eight days ahead the step is refused.
      if (cutoffTime < System.currentTimeMillis() + 86400L * (TicketLimits.advanceDays - TicketLimits.cutoffDays - 1) * 1000L) {
         // 86400000 ms is one day. The result is formatted back into the date string that the
         // query and labels read.
         activity.date = DateTimeUtils.formatDate(cutoffTime + 86400000l);
         activity.dateText.setText(activity.date);
         activity.weekdayText.setText(new StringBuilder(activity.getWeekdayName(activity.date))
               .append(activity.getDayLabel(activity.date)).toString());
         // The old date's search is asked to stop before startQuery begins the new one.
         if (activity.searchThread != null && activity.searchThread.isAlive()) {
            activity.searchThread.interrupt();
         }
         activity.startQuery();
      } else {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_later_days), Toast.LENGTH_LONG);
         activity.nextDayLayout.setClickable(true);
      }
   }
}
