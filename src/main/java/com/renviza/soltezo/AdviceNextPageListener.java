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
    // pageCount holds the total set by the result handler, so it is the last page and
    // currentPage stops there.
    if (this.activity.currentPage == this.activity.pageCount)
    {
      MessageUtil.showToastResId(this.activity, R.string.advice_next_page, Toast.LENGTH_LONG);
    }
    else
    {
      this.activity.currentPage++;
      this.activity.showPage();
    }
  }
}
