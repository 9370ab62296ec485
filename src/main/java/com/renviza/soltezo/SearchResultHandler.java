/*
 * Turns search and login-check results into UI changes on the activity. Messages 1 and 2 arrive
 * when a search ends: both dismiss the progress dialog, show the result count and refresh the
 * adapter, and 2 also sorts by departure time when several stations appear. Message 3 goes to
 * LoginActivity. Message 4 asks through ChoiceDialog whether to log in or go on to buy. Message 5
 * reports a failed query.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.soltezo.dialog.ChoiceDialog;
import com.renviza.util.MessageUtil;
import com.soltezo.greendao.SchStationInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

class SearchResultHandler extends Handler {
   final SearchTicketResultActivity activity;
   
   SearchResultHandler(final SearchTicketResultActivity activity) {
      this.activity = activity;
   }
   
   public void handleMessage(final Message msg) {
      if (activity.isFinishing()) return;

      switch (msg.what) {
      case 1:
         activity.progressDialog.dismiss();
         // results must be non-null here; the header shows its size.
         activity.headerText.setText(String.valueOf(activity.results.size()));
         if (activity.adapter != null) {
            activity.adapter.setStations(activity.results);
            activity.adapter.notifyDataSetChanged();
         }
         break;
      case 2:
         activity.progressDialog.dismiss();
         activity.headerText.setText(String.valueOf(activity.results.size()));
         // sort by departure time only when the results span several stations
         HashSet<String> set = new HashSet<String>();
         Iterator<SchStationInfo> iterator = activity.results.iterator();
         while (iterator.hasNext()) {
            SchStationInfo info = iterator.next();
            set.add(info.getSchStationName());
         }
         // Results from a single station keep their received order. With two or more station
         // names, such as 3 rows from two stations, the list is sorted in place by schedule time
         // before the adapter sees it.
         if (set.size() > 1) {
            ScheduleTimeComparator comparator = new ScheduleTimeComparator(activity);
            Collections.sort(activity.results, comparator);
         }
         if (activity.adapter != null) {
            activity.adapter.setStations(activity.results);
            activity.adapter.notifyDataSetChanged();
         }
         break;
      case 3:
         // Case 3 leaves the progress dialog alone. It stops the running search and opens login
         // with the buyTicketInfo extra.
         if (activity.searchThread != null && activity.searchThread.isAlive()) {
            activity.searchThread.interrupt();
         }
         Intent loginIntent = new Intent();
         loginIntent.putExtra("buyTicketInfo", "ticketInfo");
         loginIntent.setClass(activity, LoginActivity.class);
         activity.startActivity(loginIntent);
         break;
      case 4:
         ChoiceDialog dialog = new ChoiceDialog(activity);
         dialog.show();
         // The next step depends on the user's choice, which ActionDismissListener reads when the
         // dialog closes.
         dialog.setOnDismissListener(new ActionDismissListener(this, dialog));
         break;
      case 5:
         activity.progressDialog.dismiss();
         MessageUtil.showToastResId(activity, R.string.error_query_failed, Toast.LENGTH_LONG);
         break;
      }
   }
}
