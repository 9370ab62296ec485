/*
 * Shows the details of one complaint or suggestion that AdviceResultActivity left in its static
 * selectedAdvice. onCreate checks that field first; when it is set, it copies it, finds the views
 * and fills them, and otherwise opens MainActivity and closes itself. back closes the screen.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renviza.soltezo.model.AdviceInfo;
import com.renviza.util.BaseActivity;

public class AdviceAssistActivity extends BaseActivity {
  
  private AdviceInfo advice;
  
  private TextView typeView;
  
  private TextView submitTimeView;
  
  private TextView codeView;
  
  private TextView replyTimeView;
  
  private TextView contentView;
  
  private TextView replyView;
  
  /**
   * 读取参数
   */
  private void loadAdvice() {
    advice = AdviceResultActivity.selectedAdvice;
  }
  
  // 初始化界面对象-----------------
  private void initViews() {
    typeView = (TextView) findViewById(R.id.advice_type_text);
    submitTimeView = (TextView) findViewById(R.id.advice_time_text);
    codeView = (TextView) findViewById(R.id.advice_code_text);
    replyTimeView = (TextView) findViewById(R.id.advice_reply_time);
    contentView = (TextView) findViewById(R.id.advice_advice_text);
    replyView = (TextView) findViewById(R.id.advice_reply_text);
  }
  
  /**
   * 展示结果
   */
  private void bindData() {
    // Type codes "1" and "2" get fixed labels; any other value is shown as it stands.
    if (advice.Type.equals("1")) {
      typeView.setText("投诉");
    } else if (advice.Type.equals("2")) {
      typeView.setText("建议");
    } else {
      typeView.setText(advice.Type);
    }
    submitTimeView.setText(advice.SubmitTime);
    // The code shown belongs to the current user from MainActivity.currentUser, not to the advice
    // record.
    codeView.setText(MainActivity.currentUser.getCode());
    contentView.setText(advice.Content);
    // An empty reply leaves the reply view with whatever text the layout gives it.
    if (!advice.Reply.equals("")) {
      replyView.setText(advice.Reply);
    }
    // An empty reply time is shown as the not-yet-handled string resource.
    if (advice.ReplyTime.equals("")) {
      replyTimeView.setText(getString(R.string.advice_nohandle));
    } else {
      replyTimeView.setText(advice.ReplyTime);
    }
  }
  
  /**
   * 返回上一页
   */
  public void back(View v) {
    this.finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    setContentView(R.layout.activity_advice_assist);
    
    if (AdviceResultActivity.selectedAdvice != null) {
      loadAdvice();
      initViews();
      bindData();
    } else {
      // With no selected advice there is nothing to show, so the user goes to the main screen and
      // this one closes.
      Intent callIntent = new Intent(this, MainActivity.class);
      this.startActivity(callIntent);
      this.finish();
    }
  }
  
}
