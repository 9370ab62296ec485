/*
 * Receives location fixes. For each non-null fix it stops locationClient so that a later
 * LocationCheckRunnable can start it again, stores the fix time under LOCATION_LAST_TIME, and
 * starts a WeatherTask with a "longitude,latitude" string.
 */
package com.renviza.soltezo;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renviza.soltezo.util.PrefsHelper;

class LocationReceiver implements BDLocationListener {
    final MainActivity activity;

    LocationReceiver(MainActivity activity) { this.activity = activity; }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if(location != null) {
            if(null != activity.locationClient)
                activity.locationClient.stop();
            PrefsHelper h = new PrefsHelper(activity, "SP");
            h.putLong("LOCATION_LAST_TIME", System.currentTimeMillis());
            activity.loadTask = new WeatherTask(activity);
            activity.loadTask.execute(new String[]{ location.getLongitude() + "," + location.getLatitude() });
        }
    }
}
