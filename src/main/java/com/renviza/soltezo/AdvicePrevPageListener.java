/*
 * Moves the advice result list back one page on click and redraws it through showPage. On page 1
 * it shows a toast instead, so this listener never takes currentPage below 1.
 */
package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class AdvicePrevPageListener
  implements View.OnClickListener
{
  final AdviceResultActivity activity;

  AdvicePrevPageListener(AdviceResultActivity paramAdviceResultActivity)
  {
    this.activity = paramAdviceResultActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Pages are numbered from 1, not 0.
    if (this.activity.currentPage == 1)
    {
      MessageUtil.showToastResId(this.activity, R.string.advice_before_page, Toast.LENGTH_LONG);
    }
    else
    {
      this.activity.currentPage--;
      this.activity.showPage();
    }
  }
}
