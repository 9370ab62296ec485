/*
 * Checks the certificate number when focus changes. It shows a warning toast when the chosen type
 * is the ID-card label and CertNoValidator rejects the trimmed number.
 */
package com.renviza.soltezo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.MessageUtil;

class IdCardFocusListener  implements View.OnFocusChangeListener {
   final UserActivity activity;
   
   IdCardFocusListener(final UserActivity activity) {
      this.activity = activity;
   }
   
   public void onFocusChange(final View view, final boolean focus) {
      // The listener runs on focus gain and loss alike. Testing cerNoEdit.hasFocus limits the
      // check to the moment focus has left the field.
      if (!activity.cerNoEdit.hasFocus()) {
         String type = activity.cerTypeButton.getText().toString().trim();
         if (!TextUtils.isEmpty(type) && type.equals(activity.getString(R.string.label_cer_type_id_card))
                   && !CertNoValidator.isValid(activity.cerNoEdit.getText().toString().trim())) {

            MessageUtil.showToast(activity, activity.getString(R.string.warning_invalid_id_card), Toast.LENGTH_LONG);
         }
      }
   }
}
