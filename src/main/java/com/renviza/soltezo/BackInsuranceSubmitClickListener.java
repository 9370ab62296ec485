/*
 * Starts an insurance refund submission after two checks: at least one bill must be selected, and
 * NetworkUtil.checkNetwork must pass. It then disables the confirm button, shows a progress dialog
 * and runs loadRunnable on a new thread. The result handler re-enables the button on failure.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

class BackInsuranceSubmitClickListener
  implements View.OnClickListener
{
  final BackInsuranceActivity activity;

  BackInsuranceSubmitClickListener(BackInsuranceActivity paramBackInsuranceActivity)
  {
    this.activity = paramBackInsuranceActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Each checked bill is added to selectedBills by the checkbox listeners, so an empty list
    // means nothing is ticked.
    if (this.activity.selectedBills.size() <= 0)
    {
      MessageUtil.showToast(this.activity, "请至少选择一份要退的保险", Toast.LENGTH_SHORT);
      return;
    }
    if (NetworkUtil.checkNetwork(this.activity, true))
    {
      this.activity.confirmButton.setClickable(false);
      this.activity.progressDialog = ProgressDialog.show(this.activity, "", "正在提交退保险申请");
      this.activity.progressDialog.setCancelable(true);
      this.activity.progressDialog.setCanceledOnTouchOutside(false);
      // The previous worker is interrupted before the field is replaced, so loadThread always
      // tracks the newest thread.
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      this.activity.loadThread = new Thread(this.activity.loadRunnable);
      this.activity.loadThread.start();
    }
  }
}
