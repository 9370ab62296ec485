/*
 * Validates the user form on save and, when every check passes, gathers the form and sends it to
 * the server in the background. The order is: name, certificate type, certificate number, mobile
 * empty, then ID-card number format, mobile format and optional email format. On success it calls
 * collectForm, checks the network, shows a progress dialog and runs updateRunnable on a new
 * thread.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.renviza.util.ValidatorUtil;

/**
 * Checks run in order and stop at the first failure, so one toast shows. Empty-field checks come
 * before format checks.
 */
class UserSaveClickListener  implements View.OnClickListener {
   final UserActivity activity;
   
   UserSaveClickListener(final UserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(final View view) {
      if (activity.nameEdit.getText().toString().trim().equals("")) {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_passenger_name), Toast.LENGTH_LONG);
      } else if (activity.cerTypeButton.getText().toString().trim().equals("")) {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_passenger_cer_type), Toast.LENGTH_LONG);
      } else if (activity.cerNoEdit.getText().toString().trim().equals("")) {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_passenger_cer_no), Toast.LENGTH_LONG);
      } else if (activity.mobileEdit.getText().toString().trim().equals("")) {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_mobile_empty), Toast.LENGTH_LONG);
      } else if (activity.cerTypeButton.getText().toString().trim().equals(activity.getString(R.string.label_cer_type_id_card))
            && !CertNoValidator.isValid(activity.cerNoEdit.getText().toString().trim())) {

         // Reached only when the type equals the ID-card label and the number fails
         // CertNoValidator; other types accept any non-empty number.
         MessageUtil.showToast(activity, activity.getString(R.string.warning_invalid_id_card), Toast.LENGTH_LONG);
      } else if (!ValidatorUtil.isValidMobile(activity.mobileEdit.getText().toString().trim())) {
         MessageUtil.showToast(activity, activity.getString(R.string.warning_mobile_number), Toast.LENGTH_LONG);
      } else if (!activity.emailEdit.getText().toString().trim().equals("")
            && !ValidatorUtil.isValidEmail(activity.emailEdit.getText().toString().trim())) {

         // Reached only for a non-empty email that fails isValidEmail; an empty email is accepted.
         MessageUtil.showToast(activity, activity.getString(R.string.warning_email), Toast.LENGTH_LONG);
      } else {
         // collectForm is called before the network check, so it runs even when no request is
         // sent.
         activity.collectForm();
         if (NetworkUtil.checkNetwork(activity, true)) {
            // The dialog exists before the thread starts, so the handler can dismiss it.
            activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.hint_submit_server));
            activity.progressDialog.setCancelable(true);
            new Thread(activity.updateRunnable).start();
         }
      }
   }
}
