/*
 * Lets the user write a complaint or suggestion and sends it on a worker thread. onCreate creates
 * the AdviceService, finds the views and binds listeners for submit, viewing past advice and type
 * choice. Those listeners, the send runnable and the handler are each given this activity, so they
 * can reach its package-level fields such as content, type, contact, beginDate and adviceService.
 * submitAdvice reads the text, rejects empty input, and starts the send only after a network
 * check; exit and back interrupt a live send thread before closing.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.renviza.soltezo.remote.AdviceService;
import com.renviza.util.BaseActivity;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

@SuppressLint("HandlerLeak")
public class AdviceActivity extends BaseActivity {

  private EditText contentEdit;
  private Button submitButton;
  private Button myAdviceButton;
  private RadioGroup typeGroup;
  
  RadioButton adviceRadio;
  RadioButton complaintRadio;
  
  AdviceService adviceService;
  
  String content = "";
  /**
   * Type value sent with the advice; content and contact start empty.
   */
  String type = "\u6295\u8bc9";
  String contact = "";
  
  boolean isRunning = false;
  
  Thread sendThread;
  // 30 days back, as AdviceClickListener asks for
  String beginDate = DateTimeUtils.formatDate(System.currentTimeMillis() - 2592000000L);
  
  /**
   * Built when the field is initialised, so it exists before onCreate; every submit wraps this one
   * runnable in a new Thread.
   */
  Runnable sendRunnable = new AdviceSubmitRunnable(this);
  
  /**
   * Built at field initialisation and given this activity, like the runnable.
   */
  Handler handler = new AdviceHandler(this);
  
  private void startTask() {
    // isRunning is true from here until onStop clears it; nothing in this class sets it back.
    isRunning = true;
    adviceService = new AdviceService(this);
  }
  /**
   * 初始化界面对象
   */
  private void initViews() {
    contentEdit = (EditText) findViewById(R.id.advice_content);
    submitButton = (Button) findViewById(R.id.advice_button);
    myAdviceButton = (Button) findViewById(R.id.advice_cancel_button);
    typeGroup = (RadioGroup) findViewById(R.id.advice_type);
    adviceRadio = (RadioButton) findViewById(R.id.radio_advice);
    complaintRadio = (RadioButton) findViewById(R.id.radio_complaint);
  }
  
  // 事件绑定
  private void bindListeners() {
    submitButton.setOnClickListener(new AdviceSubmitClickListener(this));
    myAdviceButton.setOnClickListener(new AdviceClickListener(this));
    typeGroup.setOnCheckedChangeListener(new AdviceCheckedListener(this));
  }
  
  final void submitAdvice() {
    content = contentEdit.getText().toString();
    
    // Only an exactly empty string is rejected, so text made of spaces still goes out; on
    // rejection a toast is shown and no thread starts.
    if (content.equals("")) {
      MessageUtil.showToast(AdviceActivity.this, getString(R.string.advice_failure), Toast.LENGTH_LONG);
      return;
    }
    
    // No thread starts when the network check fails; each passing submit starts a new thread, even
    // if an earlier one is still running.
    if (NetworkUtil.isNetworkAvailable(AdviceActivity.this, true)) {
      sendThread = new Thread(sendRunnable);
      sendThread.start();
    }
  }
  
  public void exit(View v) {
    // Interrupting only signals the thread, so the send can still finish after the screen has
    // closed.
    if (sendThread != null && sendThread.isAlive()) {
      sendThread.interrupt();
    }
    this.finish();
  }
  @Override
  public void onBackPressed() {
    if (sendThread != null && sendThread.isAlive()) {
      sendThread.interrupt();
    }
    super.onBackPressed();
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    setContentView(R.layout.activity_advice);
    // The service is created before listeners are bound, so a click never finds adviceService unset.
    startTask();
    initViews();
    bindListeners();
  }
  
  @Override
  protected void onStop() {
    isRunning = false;
    super.onStop();
  }

}
