/*
 * Handles, on the main thread, the outcome of loading advice for AdviceResultActivity. Code 0
 * reports a failed or empty load, and code 1 reports that adviceList has been filled. Both cases
 * act only while the activity's isLoading flag is set, and both dismiss the loading dialog if
 * there is one. Other codes are ignored.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.soltezo.util.XmlRowParser;

class AdviceResultHandler extends Handler
{
  final AdviceResultActivity activity;

  AdviceResultHandler(AdviceResultActivity paramAdviceResultActivity)
  {
    this.activity = paramAdviceResultActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    // Once the activity is closing, its views and dialogs are left alone.
    if (this.activity.isFinishing())
      return;
    switch (msg.what)
    {
    case 0:
      if (!this.activity.isLoading)
        break;
      if (this.activity.loadingDialog != null)
        this.activity.loadingDialog.dismiss();
      this.activity.emptyLayout.setVisibility(View.GONE);
      // XmlRowParser.errorMessage is a static field shared with the parser. When it is set, its
      // text is appended to the failure message; when it is null, the load is reported as having
      // no content.
      if (XmlRowParser.errorMessage != null)
      {
        MessageUtil.showToast(this.activity, this.activity.getString(R.string.advice_result_get_date_fail) + XmlRowParser.errorMessage, Toast.LENGTH_LONG);
        break;
      }
      MessageUtil.showToast(this.activity, this.activity.getString(R.string.advice_not_content), Toast.LENGTH_LONG);
      break;
    case 1:
      if (!this.activity.isLoading)
        break;
      if (this.activity.loadingDialog != null)
        this.activity.loadingDialog.dismiss();
      int count = this.activity.adviceList.size();
      // Example: 23 items with pageSize 10 give pageCount 3. An empty list leaves pageCount
      // unchanged.
      if (count > 0)
      {
        // round the page count up when the last page is only partly filled
        if (count % this.activity.pageSize > 0)
          this.activity.pageCount = (1 + count / this.activity.pageSize);
        else
          this.activity.pageCount = (count / this.activity.pageSize);
      }
      // The title shows the total page count.
      this.activity.pageTitle.setText("共" + this.activity.pageCount + "页");
      // Runs after pageCount and the title are updated, so the page drawn uses the new total.
      this.activity.showPage();
      break;
    default:
      break;
    }
  }
}
