/*
 * Swaps the destination with the static area value and resets to page 1. It rebuilds stationCodes
 * from stations whose district matches the new area, then restarts the search. Because area is
 * static, every SearchTicketResultActivity sees the swapped value.
 */
package com.renviza.soltezo;

import android.text.TextUtils;
import android.view.View;

import com.renviza.soltezo.util.CertNoValidator;
import com.soltezo.greendao.StationInfo;

import java.util.List;

class SwitchCityClickListener implements View.OnClickListener {
   final SearchTicketResultActivity activity;
   
   SwitchCityClickListener(final SearchTicketResultActivity activity1) {
      this.activity = activity1;
   }

   public void onClick(final View view) {
      activity.queryButton.setClickable(false);
      activity.pageIndex = 1;
      
      String cityTemp = activity.endStation;
      // On first use area is empty, so the start station takes its place. The click then sets
      // endStation to the start station and moves the old destination into area.
      if (TextUtils.isEmpty(SearchTicketResultActivity.area)) {
         SearchTicketResultActivity.area = activity.startStation;
      }
      activity.endStation = SearchTicketResultActivity.area;
      SearchTicketResultActivity.area = cityTemp;
      activity.endStationText.setText(activity.endStation);
      activity.areaText.setText(SearchTicketResultActivity.area);
      activity.stationCodes.clear();
      List<StationInfo> stations;
      // An area containing the district or county mark is matched by its first two characters
      // only. The value is passed through escapeLike, and the query names '/' as the LIKE escape
      // character.
      if (SearchTicketResultActivity.area.contains("\u533a") || SearchTicketResultActivity.area.contains("\u53bf")) {
         stations = activity.stationService.queryStations(" where STDISTRICT like '%" + CertNoValidator.escapeLike(SearchTicketResultActivity.area.substring(0, 2)) + "%' escape '/' ", new Object[0]);
      } else {
         stations = activity.stationService.queryStations(" where STDISTRICT like '%" + CertNoValidator.escapeLike(SearchTicketResultActivity.area) + "%' escape '/' ", new Object[0]);
      }
      if (stations != null) {
         for (StationInfo station : stations) {
            // Each matched station is looked up again by full name. Only the codes of stations
            // found that way are added.
            StationInfo single = activity.stationService.findByFullName(station.getSTFullName());
            if (single != null) {
               activity.stationCodes.add(single.getSTCode());
            }
         }
      }
      if (activity.searchThread != null && activity.searchThread.isAlive()) {
         activity.searchThread.interrupt();
      }
      activity.startQuery();
   }
}
