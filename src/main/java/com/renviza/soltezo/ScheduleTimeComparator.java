/*
 * Orders SchStationInfo schedules by the natural ordering of getSchTime. SearchResultHandler uses
 * it to sort results that span several stations.
 */
package com.renviza.soltezo;

import com.soltezo.greendao.SchStationInfo;

import java.util.Comparator;

class ScheduleTimeComparator implements Comparator {
   final SearchTicketResultActivity activity;
   
   ScheduleTimeComparator(final SearchTicketResultActivity activity) {
      this.activity = activity;
   }
   
   /**
    * Both items must be SchStationInfo with a non-null time; otherwise the cast or compareTo
    * throws.
    */
   public int compare(final Object object1, final Object object2) {
      SchStationInfo station1 = (SchStationInfo) object1;
      SchStationInfo station2 = (SchStationInfo) object2;
      return station1.getSchTime().compareTo(station2.getSchTime());
   }
}
