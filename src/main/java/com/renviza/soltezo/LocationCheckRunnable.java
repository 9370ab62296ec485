/*
 * Starts a location request when the last stored fix is old enough. Under activity.syncLock it
 * reads LOCATION_LAST_TIME from the "SP" preferences and, if two hours have passed, starts
 * locationClient and queries it. LocationReceiver later stops the client and writes the new time.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.util.PrefsHelper;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.LogUtil;

class LocationCheckRunnable implements Runnable {
    final MainActivity activity;

    LocationCheckRunnable(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        synchronized(activity.syncLock) {
            try {
                LogUtil.log("Location============", DateTimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
                PrefsHelper helper = new PrefsHelper(activity, "SP");
                // The default of 0 makes the very first check always pass the two-hour test.
                long preTime = helper.getLong("LOCATION_LAST_TIME", 0);
                // locate again at most once every two hours
                if(System.currentTimeMillis() - preTime >= 7200000L) {
                    // The request is skipped when the client is missing or already running, so
                    // overlapping checks never start it twice.
                    if(null != activity.locationClient && !activity.locationClient.isStarted()) {
                        LogUtil.log("Location=====11111=======", DateTimeUtils.formatDateTimeMillis(
                                System.currentTimeMillis()));
                        activity.locationClient.start();
                        activity.locationClient.requestLocation();
                    }
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
