/*
 * Rebuilds activity.results on a worker thread with one querySchedules call per station code, then
 * posts 2 to the handler. The previous list is kept in filteredResults first. Queries run only
 * when time is empty and station codes exist; otherwise results stays an empty list. On the first
 * page, a trailing suffix is stripped from the end station before it is queried.
 */
package com.renviza.soltezo;

import android.text.TextUtils;

import com.soltezo.greendao.SchStationInfo;

import java.util.ArrayList;
import java.util.List;

class StationSearchTask implements Runnable {
    final SearchTicketResultActivity activity;

    StationSearchTask(final SearchTicketResultActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        if (activity.results != null) {
            // TrainItemClickListener falls back to filteredResults when results has no rows, so
            // the shown list is saved here before results is replaced.
            activity.filteredResults = activity.results;
        }

        activity.results = new ArrayList<SchStationInfo>();

        if (activity.stationCodes != null && activity.stationCodes.size() > 0)
            if (TextUtils.isEmpty(activity.time)) {
                for (String stationCode : activity.stationCodes) {
                    List<SchStationInfo> schedules;
                    if (activity.pageIndex == 1) {
                        // drop a trailing district/county mark or the "main city" suffix
                        String endStationNoSuffix;
                        // The checks run in order. A one-character district or county mark is cut
                        // first. Only names without that mark are checked for the two-character
                        // suffix. Any other name is used unchanged.
                        if (!activity.endStation.endsWith("\u533a") && !activity.endStation.endsWith("\u53bf")) {
                            if (activity.endStation.endsWith("\u4e3b\u57ce")) {
                                endStationNoSuffix = activity.endStation.substring(0, activity.endStation.length() - 2);
                            } else {
                                endStationNoSuffix = activity.endStation;
                            }
                        } else {
                            endStationNoSuffix = activity.endStation.substring(0, activity.endStation.length() - 1);
                        }
                        schedules = activity.stationQuery.querySchedules(stationCode, endStationNoSuffix, activity.date, activity.time);
                    } else {
                        schedules = activity.stationQuery.querySchedules(stationCode, activity.endStation, activity.date, activity.time);
                    }
                    // A null or empty answer for one code is skipped, and the loop goes on with
                    // the remaining codes.
                    if (schedules != null && schedules.size() > 0) {
                        activity.results.addAll(schedules);
                    }
                }
            }

        if (activity.results != null) {
            activity.handler.sendEmptyMessage(2);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
