/*
 * Handles a tap on a schedule row. The row is stored in the static schStation, and sold-out rows
 * are refused. A logged-in user goes to BuyTicketActivity. Otherwise the handler gets message 4 or
 * 3, depending on TicketLimits.loginFlag.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.MessageUtil;

class TrainItemClickListener implements AdapterView.OnItemClickListener {
   final SearchTicketResultActivity activity;
   
   TrainItemClickListener(final SearchTicketResultActivity activity1) {
      activity = activity1;
   }

   public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
      // position indexes results when it has rows, otherwise filteredResults, the list
      // StationSearchTask kept before its last rebuild.
      if (activity.results != null && activity.results.size() > 0) {
         SearchTicketResultActivity.schStation = activity.results.get(position);
      } else {
         SearchTicketResultActivity.schStation = activity.filteredResults.get(position);
      }
      if (SearchTicketResultActivity.schStation.getSchTicketCount() == 0) {
         MessageUtil.showToast(activity, activity.getString(R.string.error_no_ticket), Toast.LENGTH_LONG);
      } else if (MainActivity.loginState == 1) {
         if (activity.searchThread != null && activity.searchThread.isAlive()) {
            activity.searchThread.interrupt();
         }
         Intent intent = new Intent();
         intent.setClass(activity, BuyTicketActivity.class);
         activity.startActivity(intent);
      } else if (TicketLimits.loginFlag == 0) {
         activity.handler.sendEmptyMessage(4);
      } else {
         activity.handler.sendEmptyMessage(3);
      }
   }
}
