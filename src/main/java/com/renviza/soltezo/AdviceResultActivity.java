/*
 * Loads a customer's complaints and suggestions for a date range and shows them one page at a
 * time. onCreate reads CustID, BDate and EDate from the intent, finds the views, shows a
 * cancelable loading dialog while loadRunnable runs on a worker thread, then binds item and page
 * listeners. The runnable, handler and listeners are each given this activity and can reach its
 * package-level fields such as adviceList, currentPage, pageCount and isLoading. showPage cuts the
 * current page out of adviceList, and the static selectedAdvice is the hand-off that
 * AdviceAssistActivity reads.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renviza.soltezo.adapter.AdviceAdapter;
import com.renviza.soltezo.remote.AdviceService;
import com.renviza.soltezo.model.AdviceInfo;
import com.renviza.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class AdviceResultActivity extends BaseActivity {
  /**
   * Static, so it outlives this instance; AdviceAssistActivity returns to the main screen when it
   * is null.
   */
  public static AdviceInfo selectedAdvice;
  
  /**
   * Number of rows showPage puts on one page.
   */
  int pageSize = 5;
  
  int pageCount = 1;
  
  int currentPage = 1;
  
  String custId;
  
  String beginDate;
  
  String endDate;
  
  LinearLayout emptyLayout;
  
  ProgressDialog loadingDialog;
  
  private Thread loadThread;
  
  boolean isLoading = false;
  
  Runnable loadRunnable = new AdviceLoadTask(this);
  
  /**
   * 读取参数
   */
  private void initData() {
    // Set before the load thread starts, cleared in onStop and set again in onRestart.
    isLoading = true;
    
    adviceService = new AdviceService(this);
    Bundle bundle = this.getIntent().getExtras();
    // Without extras the three query values stay null.
    if (bundle != null) {
      custId = bundle.getString("CustID");
      beginDate = bundle.getString("BDate");
      endDate = bundle.getString("EDate");
    }
  }
  
  private void initViews() {
    listView = (ListView) findViewById(R.id.advice_list);
    prevPageLayout = (LinearLayout) findViewById(R.id.previous_page);
    nextPageLayout = (LinearLayout) findViewById(R.id.next_page);
    pageTitle = (TextView) findViewById(R.id.page_no);
    pageText = (TextView) findViewById(R.id.page_info);
    emptyLayout = (LinearLayout) findViewById(R.id.empty_result);// 初始化查询结果为空的界面
  }
  
  // 加载服务端数据
  private void loadData() {
    loadingDialog = ProgressDialog.show(AdviceResultActivity.this, null, getString(R.string.dialog_loading));
    // Cancelable lets back dismiss the dialog, but dismissing it does not stop loadThread.
    loadingDialog.setCancelable(true);
    
    loadThread = new Thread(loadRunnable);
    loadThread.start();
  }
  
  // 事件绑定
  private void bindListeners() {
    listView.setOnItemClickListener(new AdviceItemClickListener(this));
    prevPageLayout.setOnClickListener(new AdvicePrevPageListener(this));
    nextPageLayout.setOnClickListener(new AdviceNextPageListener(this));
  }
  
  Handler handler = new AdviceResultHandler(this);
  private LinearLayout prevPageLayout;
  private LinearLayout nextPageLayout;
  TextView pageTitle;
  private TextView pageText;
  private ListView listView;
  List<AdviceInfo> pageList;
  List<AdviceInfo> adviceList;
  
  /**
   * 分页显示投诉建议
   */
  final void showPage() {
    pageText.setText("当前第" + currentPage + "页");
    pageList = new ArrayList<AdviceInfo>();
    // Page p covers indices (p-1)*pageSize up to p*pageSize-1; with 12 items, page 3 holds indices
    // 10 and 11 and the loop breaks at 12. adviceList must be set before this runs.
    for (int i = (currentPage - 1) * pageSize; i < currentPage * pageSize; i++) {
      if (i < adviceList.size()) {
        pageList.add(adviceList.get(i));
      } else {
        break;
      }
    }
    // Each call builds a new adapter, so the list shows only the current page.
    adapter = new AdviceAdapter(AdviceResultActivity.this, pageList);
    listView.setAdapter(adapter);
  }
  
  AdviceService adviceService;
  private AdviceAdapter adapter;
  
  public void exit(View v) {
    // Interrupting only signals the worker; the load can still finish after the screen closes.
    if (loadThread != null && loadThread.isAlive()) {
      loadThread.interrupt();
    }
    this.finish();
  }
  
  @Override
  public void onBackPressed() {
    if (loadThread != null && loadThread.isAlive()) {
      loadThread.interrupt();
    }
    super.onBackPressed();
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    setContentView(R.layout.activity_advice_result);
    initData();
    initViews();
    loadData();
    bindListeners();
  }
  
  @Override
  protected void onStop() {
    isLoading = false;
    super.onStop();
  }
  
  @Override
  protected void onRestart() {
    super.onRestart();
    // A load that onStop cut off is taken again on return; one that ended meanwhile runs again.
    if (pageList == null) {
      isLoading = true;
      if (!loadThread.isAlive()) {
        loadThread = new Thread(loadRunnable);
        loadThread.start();
      }
    }
  }
  
}
