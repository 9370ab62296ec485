/*
 * Lists the status-1 tickets of the selected order with their insurance counts and starts either a
 * ticket refund or an insurance-only refund. onCreate, only while MainActivity.currentActivity is
 * set, loads those tickets for MyTicketActivity.selectedTicket's order, builds a checkbox for each
 * ticket and binds the two buttons. The check listener, button listeners, query, check and submit
 * tasks and handler are each given this activity, so they can reach its package-level working
 * state: selectedTickets, the seat, date, schedule-code and price buffers, rateInfo, submitResult
 * and loadThread. A RESULT_OK for request 1001 closes this screen too.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.remote.RefundService;
import com.renviza.soltezo.remote.TicketOperations;
import com.renviza.util.BaseActivity;
import com.soltezo.greendao.TicketInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class BackTicketActivity extends BaseActivity {

  TicketOperations ticketOperations;
  TicketInfoRepository ticketDao;

  ProgressDialog progressDialog;

  List<TicketInfo> tickets;

  RefundService refundService;

  Thread loadThread;

  String rateInfo = "";

  /**
   * Working collections start empty for each instance and are filled through the listeners and
   * tasks given this activity.
   */
  List<String> priceList = new ArrayList<String>();
  List<String> positionList = new ArrayList<String>();
  List<TicketInfo> selectedTickets = new ArrayList<TicketInfo>();
  StringBuffer seatBuffer = new StringBuffer();
  StringBuffer dateBuffer = new StringBuffer();
  StringBuffer schCodeBuffer = new StringBuffer();
  StringBuffer priceBuffer = new StringBuffer();
  String submitResult = "";

  int checkIndex = 0;

  String refundSeat = "";

  boolean isRunning = false;

  Button refundAllButton;
  private Button insuranceOnlyButton;

  private void initData() {
    isRunning = true;
    ticketOperations = new TicketOperations(this);
    refundService = new RefundService(this);
    ticketDao = new TicketInfoRepository(this);

    tickets = ticketDao
        .queryRaw(
            " where TKORDER_NO = ? and TKSTATUS = 1 order by ORDER_CREATE_TIME desc",
            new Object[] { MyTicketActivity.selectedTicket.getTKOrderNo() });
  }

  private TextView orderNo;

  private LinearLayout ticketLayout;

  private void initViews() {
    orderNo = (TextView) findViewById(R.id.ticket_info);
    refundAllButton = (Button) findViewById(R.id.refund_all_ticket_button);
    ticketLayout = (LinearLayout) findViewById(R.id.ticket_no_list);
    insuranceOnlyButton = (Button) findViewById(R.id.refund_insurance_only_button);
  }

  private void showTickets() {
    refundAllButton.setText(R.string.refund_ticket_text);
    insuranceOnlyButton.setText("\u53ea\u9000\u4fdd\u9669");
    orderNo.setText(MyTicketActivity.selectedTicket.getTKOrderNo());
    CheckBox checkBox = null;
    int ticketCount = tickets.size();
    TicketInfo ticket = null;
    ticketLayout.removeAllViews();
    boolean hasIns = false;
    for (int i = 0; i < ticketCount; i++) {
      ticket = tickets.get(i);
      checkBox = new CheckBox(this);
      StringBuilder sb = new StringBuilder(String.valueOf(ticket.getTKSeat()));
      sb.append("(");
      sb.append(ticket.getTKType() + "票");
      int refundCount = 0;
      if (ticket != null && !TextUtils.isEmpty(ticket.getTKInsFee())) {
        // The refunded count is the number of comma entries in BackInsBill: "a,b" gives 2, "a"
        // gives 1 and empty gives 0.
        if (!TextUtils.isEmpty(ticket.getBackInsBill())) {
          if (ticket.getBackInsBill().contains(",")) {
            refundCount = ticket.getBackInsBill().split(",").length;
          } else {
            refundCount = 1;
          }
        }
        if (ticket.getTKInsFee().contains(",")) {
          // Remaining policies are the total minus those refunded; fee "2,2,2" with BackInsBill
          // "X" gives 3 - 1 = 2. Each part of the label is added only when its count is above
          // zero.
          int total = ticket.getTKInsFee().split(",").length - refundCount;
          if (total > 0) {
            sb.append(", 含" + total + "份保险");
          }
          if (refundCount > 0) {
            sb.append(",<font color='#CC4749'> 已退" + refundCount + "份保险</font>");
          }
        } else {
          // A fee with no comma counts as one policy.
          int total = 1 - refundCount;
          if (total > 0) {
            sb.append(", 含" + total + "份保险");
          }
          if (refundCount > 0) {
            sb.append(",<font color='#CC4749'> 已退" + refundCount + "份保险</font>");
          }
        }
        // Any ticket with an insurance fee reveals the insurance-only button, even when every
        // policy on it has been refunded.
        hasIns = true;
      }
      sb.append(")");
      // Html.fromHtml turns the font tag into red text instead of showing it literally.
      checkBox.setText(Html.fromHtml(sb.toString()));
      checkBox.setTextColor(Color.BLACK);
      ticketLayout.addView(checkBox); // 动态添加多个CheckBox
      // Each listener gets the ticket and its index i in tickets.
      checkBox.setOnCheckedChangeListener(new BackTicketCheckListener(this, ticket, i));
    }
    if (hasIns) {
      insuranceOnlyButton.setVisibility(View.VISIBLE);
    }
  }

  private void bindListeners() {
    refundAllButton.setOnClickListener(new BackTicketSubmitClickListener(this));
    insuranceOnlyButton.setOnClickListener( new BackTicketNextClickListener(this));
  }

  Runnable loadRunnable = new BackTicketQueryTask(this);
  Runnable checkRunnable = new BackTicketCheckTask(this);

  Handler handler = new BackTicketResultHandler(this);

  final Runnable submitRunnable = new BackTicketSubmitTask(this);

  public void exit(View v) {
    if (loadThread != null && loadThread.isAlive()) {
      loadThread.interrupt();
    }
    this.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only RESULT_OK with request 1001 finishes this screen; every other result or request code
      // is ignored.
      switch(resultCode)
      {
      case Activity.RESULT_OK:
          switch(requestCode)
          {
          case 1001:
        	  finish();
          }
          break;
      case Activity.RESULT_CANCELED:
          break;
      default:
          break;
      }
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
    setContentView(R.layout.activity_refund);

    if (null != MainActivity.currentActivity) {
      initData();
      initViews();
      showTickets();
      bindListeners();
    } else {
      this.finish();
    }
  }

  @Override
  protected void onDestroy() {
    // isRunning is true from initData until the activity is destroyed.
    isRunning = false;
    super.onDestroy();
  }

}
