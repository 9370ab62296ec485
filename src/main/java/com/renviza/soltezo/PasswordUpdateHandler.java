/*
 * Handles the password-change code posted by the worker. Code 0 shows the failure with
 * XmlRowParser.errorMessage appended and clears the inputs. Code 1 confirms, turns off auto-login
 * and the remembered password, clears the static login state and sends the user to LoginActivity.
 */
package com.renviza.soltezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.soltezo.util.AccountUtil;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.MessageUtil;

class PasswordUpdateHandler extends Handler {
   final UpdatePassWordActivity activity;
   
   PasswordUpdateHandler(final UpdatePassWordActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(final Message msg) {
      if (activity.isFinishing()) {
         return;
      }
      // Any code other than 0 or 1 is ignored and leaves the progress dialog showing.
      switch (msg.what) {
      case 0:
         activity.progressDialog.dismiss();
         // errorMessage is a static field, read here as whatever value was last stored in it.
         MessageUtil.showToast(activity, activity.getString(R.string.error_password_change) + XmlRowParser.errorMessage, Toast.LENGTH_LONG);
         activity.clearInputs();
         break;
      case 1:
         activity.progressDialog.dismiss();
         MessageUtil.showToast(activity, activity.getString(R.string.text_password_changed), Toast.LENGTH_LONG);

         AccountUtil.setAutoLogin(activity, false);
         AccountUtil.setRememberPassword(activity, false);
         
         // Login state and user are cleared before LoginActivity starts, so other screens see the
         // user as logged out.
         MainActivity.loginState = 0;
         MainActivity.currentUser = null;
         
         Intent intent = new Intent();
         intent.setClass(activity, LoginActivity.class);
         activity.startActivity(intent);
         activity.setResult(Activity.RESULT_OK);
         activity.finish();
         
         break;
      }
   }
}
