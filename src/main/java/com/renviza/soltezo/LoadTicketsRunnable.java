/*
 * Downloads type-1 ticket pages newer than the latest stored ticket time for the current user,
 * matched in the query by code or by server id. It sends message 1 to syncHandler when done.
 */
package com.renviza.soltezo;

import com.renviza.util.DateTimeUtils;

class LoadTicketsRunnable implements Runnable {
    final MyTicketActivity activity;

    LoadTicketsRunnable(MyTicketActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        try {
            String latest = DateTimeUtils
                    .formatDateTimeMillis(activity.ticketDao.queryLatestTime(
                        new StringBuilder().append(" CUST_NAME=? or ").append(
                            "CUST_ID").append("=? ").toString(),
                        new String[]{ MainActivity.currentUser.getCode(),
                                MainActivity.currentUser.getServerId() }));
            // Nothing is fetched when the count is zero. Otherwise pages of 100 tickets are
            // requested, from page 1 up to pageCount.
            int total = activity.orderHelper.countTickets(latest, 1);
            if(total > 0) {
                int pageCount = activity.pageCount(total, 100);
                for(int i = 1; i <= pageCount; i++)
                    activity.orderHelper.fetchTicketPage(latest, i, 100, 1);
                Thread.sleep(1L);
            }
            activity.syncHandler.sendEmptyMessage(1);
        } catch(Exception ex) {
            // The same message is sent on failure, so whatever waits on syncHandler is told in
            // both cases.
            activity.syncHandler.sendEmptyMessage(1);
        }
    }
}
