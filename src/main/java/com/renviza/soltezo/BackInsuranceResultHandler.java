/*
 * Receives the outcome of an insurance refund, posted by the submit task as 17 for success and 18
 * for failure. On success it dismisses the progress dialog, opens MyTicketActivity, returns
 * RESULT_OK and finishes. On failure it makes the confirm button clickable again, because the
 * submit listener disabled it, and it includes the parser's error text when there is any.
 */
package com.renviza.soltezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.soltezo.util.XmlRowParser;

class BackInsuranceResultHandler extends Handler
{
  final BackInsuranceActivity activity;

  BackInsuranceResultHandler(BackInsuranceActivity paramBackInsuranceActivity)
  {
    this.activity = paramBackInsuranceActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 17:
    {
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      MessageUtil.showToast(this.activity, this.activity.getString(R.string.back_ins_sucess), Toast.LENGTH_LONG);
      // Any worker thread still marked alive is interrupted before the screen is left.
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      Intent intent = new Intent();
      intent.setClass(this.activity, MyTicketActivity.class);
      this.activity.startActivity(intent);
      // setResult is called before finish, so the caller that used startActivityForResult with
      // 1001 receives RESULT_OK.
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
      break;
    }
    case 18:
      this.activity.confirmButton.setClickable(true);
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      // Example: an errorMessage of "timeout" gives the back_fail_ins text followed by ":timeout".
      if (TextUtils.isEmpty(XmlRowParser.errorMessage))
        MessageUtil.showToastResId(this.activity, R.string.back_fail_ins, Toast.LENGTH_SHORT);
      else
        MessageUtil.showToast(this.activity, this.activity.getString(R.string.back_fail_ins) + ":" + XmlRowParser.errorMessage, Toast.LENGTH_SHORT);
      break;
    default:
      break;
    }
  }
}
