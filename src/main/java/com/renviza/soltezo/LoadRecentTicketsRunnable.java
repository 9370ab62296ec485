/*
 * Under activity.lock, downloads type-2 ticket pages for the current user, matched by code or by
 * server id. It starts from the newest stored ticket time but never reaches back more than ninety
 * days, and on success it sends message 1 to syncHandler.
 */
package com.renviza.soltezo;

import com.renviza.util.DateTimeUtils;

class LoadRecentTicketsRunnable implements Runnable {
    final MyTicketActivity activity;

    LoadRecentTicketsRunnable(MyTicketActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        synchronized(activity.lock) {
            try {
                long recentTime = activity.ticketDao.queryLatestTime(
                        new StringBuilder().append(" CUST_NAME=? or ").append(
                                "CUST_ID").append("=? ").toString(),
                        new String[]{ MainActivity.currentUser.getCode(),
                                MainActivity.currentUser.getServerId() });
                // look back at most ninety days
                long preTime = System.currentTimeMillis() - 7776000000L;
                // The stored time is kept only if it is set and no older than the cutoff. A stored
                // time of 0, or one from 120 days ago, is replaced by the ninety-day cutoff.
                if(recentTime > 0 && preTime <= recentTime)
                    ;
                else
                    recentTime = preTime;
                String recent = DateTimeUtils.formatDate(recentTime);
                int total = activity.orderHelper.countTickets(recent, 2);
                if(total > 0) {
                    // Pages hold 100 tickets each and are fetched in order, starting at page 1.
                    int pageCount = activity.pageCount(total, 100);
                    for(int i = 1; i <= pageCount; i++)
                        activity.orderHelper.fetchTicketPage(recent, i, 100, 2);
                }
                // Any exception is caught silently, and in that case no message reaches
                // syncHandler.
                activity.syncHandler.sendEmptyMessage(1);
            } catch(Exception ex) {
            }
        }
    }
}
