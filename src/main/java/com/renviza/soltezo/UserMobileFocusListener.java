/*
 * Shows a warning toast when the mobile field has lost focus and ValidatorUtil rejects its trimmed
 * text. The check reads mobileEdit directly rather than the focus argument.
 */
package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.ValidatorUtil;

class UserMobileFocusListener  implements View.OnFocusChangeListener {
   final UserActivity activity;
   
   UserMobileFocusListener(final UserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(final View view, final boolean focus) {
      if (!activity.mobileEdit.hasFocus()) {
         if (!ValidatorUtil.isValidMobile(activity.mobileEdit.getText().toString().trim())) {
            MessageUtil.showToast(activity, activity.getString(R.string.warning_mobile_number), Toast.LENGTH_LONG);
         }
      }
   }
}
