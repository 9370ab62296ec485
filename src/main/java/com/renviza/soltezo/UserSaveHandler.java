/*
 * Handles the user-save result. Message 1 shows the failure with XmlRowParser.errorMessage
 * appended. Message 2 confirms, copies the code field into user, stores the user locally and makes
 * it MainActivity.currentUser.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.MessageUtil;

class UserSaveHandler extends Handler {
   final UserActivity activity;

   UserSaveHandler(final UserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(final Message msg) {
      if (activity.isFinishing()) {
         return;
      }
      switch (msg.what) {
      case 1:
         activity.progressDialog.dismiss();
         MessageUtil.showToast(activity, activity.getString(R.string.error_submit_user_info) + XmlRowParser.errorMessage, Toast.LENGTH_LONG);
         break;
      case 2:
         activity.progressDialog.dismiss();
         MessageUtil.showToast(activity, activity.getString(R.string.text_user_info_saved), Toast.LENGTH_LONG);
         // The code text is written into the user and saved locally only after the server accepted
         // the save. A failed save, message 1, changes no local data.
         activity.user.setCode(activity.codeEdit.getText().toString().trim());
         activity.userService.saveUserLocal(activity.user);
         MainActivity.currentUser = activity.user;
         break;
      }
   }
}
