package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class AdviceNextPageListener
  implements View.OnClickListener
{
  final AdviceResultActivity activity;

  AdviceNextPageListener(AdviceResultActivity paramAdviceResultActivity)
  {
    this.activity = paramAdviceResultActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // startPage holds the page count set by the result handler, so it acts as the last page and
    // currentPage stops there.
    if (this.activity.currentPage == this.activity.startPage)
    {
      MessageUtil.showToastResId(this.activity, R.string.advice_next_page, Toast.LENGTH_LONG);
    }
    else
    {
      AdviceResultActivity localAdviceResultActivity = this.activity;
      localAdviceResultActivity.currentPage = (1 + localAdviceResultActivity.currentPage);
      this.activity.showPage();
    }
  }
}
