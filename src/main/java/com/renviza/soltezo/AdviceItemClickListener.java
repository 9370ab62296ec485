package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renviza.soltezo.model.AdviceInfo;

class AdviceItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AdviceResultActivity activity;

  AdviceItemClickListener(AdviceResultActivity paramAdviceResultActivity)
  {
    this.activity = paramAdviceResultActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position indexes pageList, the current page's items, not adviceList. The choice reaches
    // the next screen through a static field, not the intent.
    AdviceResultActivity.selectedAdvice = (AdviceInfo)this.activity.pageList.get(paramInt);
    Intent localIntent = new Intent();
    localIntent.setClass(this.activity, AdviceAssistActivity.class);
    this.activity.startActivity(localIntent);
  }
}
