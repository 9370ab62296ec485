/*
 * Opens the advice detail screen for a tapped row. It first stores that row's entry from the
 * activity's pageList in the static AdviceResultActivity.selectedAdvice field, then starts
 * AdviceAssistActivity.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class AdviceItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AdviceResultActivity activity;

  AdviceItemClickListener(AdviceResultActivity paramAdviceResultActivity)
  {
    this.activity = paramAdviceResultActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position indexes pageList, so the adapter's rows must follow pageList order.
    AdviceResultActivity.selectedAdvice = this.activity.pageList.get(position);
    Intent intent = new Intent();
    intent.setClass(this.activity, AdviceAssistActivity.class);
    this.activity.startActivity(intent);
  }
}
