/*
 * Keeps activity.user's sex in step with the radio group by storing the localized male or female
 * label. A checked id that matches neither button, as when the group is cleared, changes nothing.
 */
package com.renviza.soltezo;

import android.widget.RadioGroup;

class SexRadioListener implements RadioGroup.OnCheckedChangeListener {
   final UserActivity activity;

   SexRadioListener(final UserActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(final RadioGroup group, final int checkedId) {
      if (activity.maleButton.getId() == checkedId) {
         activity.user.setSex(activity.getString(R.string.label_sex_male));
      } else if (activity.femaleButton.getId() == checkedId) {
         activity.user.setSex(activity.getString(R.string.label_sex_female));
      }
   }
}
