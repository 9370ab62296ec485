/*
 * Lists the insurance policies on the tickets the user picked for refund and lets them choose
 * which to refund. onCreate reads a comma-separated seat list from the SELECTED_SEAT extra; then,
 * only while MainActivity.currentActivity is set, it queries the local ticket store for those
 * seats in MyTicketActivity.selectedTicket's order, builds a checkbox for each policy and binds
 * the confirm button. The check listeners, submit listener, submit task and handler are each given
 * this activity, so they can reach its package-level state: selectedBills, refundSeats,
 * refundService, progressDialog and loadThread. exit and back interrupt a live worker thread
 * before closing.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.remote.RefundService;
import com.renviza.util.BaseActivity;
import com.soltezo.greendao.TicketInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class BackInsuranceActivity extends BaseActivity {
  
  // 已选中的车票座位号
  private String seatNos;

  // 已选中的车票
  private List<TicketInfo> tickets;
  // 与后台交互封装
  RefundService refundService;
  
  /**
   * 读取选中的车票
   */
  private void readSeats() {
    Intent intent = this.getIntent();
    // Without the extra, seatNos stays null, no query runs, tickets stays null and no checkboxes
    // are built.
    if (intent != null && intent.hasExtra("SELECTED_SEAT")) {
      Bundle seatBundle = this.getIntent().getExtras();
      seatNos = seatBundle.getString("SELECTED_SEAT");
    }
  }

  private TicketInfoRepository ticketDao;

  /**
   * 读取选中的车票信息
   */
  private void loadTickets() {
    refundService = new RefundService(this);
    ticketDao = new TicketInfoRepository(this);
    if (!TextUtils.isEmpty(seatNos)) {
      List<Object> params = new ArrayList<Object>();
      params.add(MyTicketActivity.selectedTicket.getTKOrderNo());
      // One "?" is added per non-blank seat, so the IN list matches params; "3,,5 " gives "?,?"
      // with params [orderNo, "3", "5"].
      StringBuilder placeholders = new StringBuilder();
      for (String seat : seatNos.split(",")) {
        String seatNo = seat.trim();
        if (seatNo.length() > 0) {
          if (placeholders.length() > 0) {
            placeholders.append(",");
          }
          placeholders.append("?");
          params.add(seatNo);
        }
      }
      // Returns only tickets with status 1 from this order whose seat is among the chosen ones,
      // newest order first.
      tickets = ticketDao
          .queryRaw(
              " where TKORDER_NO = ? and TKSTATUS = 1 and TKSEAT in("
                  + placeholders + ") order by ORDER_CREATE_TIME desc", params.toArray());
    }
  }

  // 界面对象
  private LinearLayout ticketLayout;
  Button confirmButton;

  private void initViews() {
    confirmButton = (Button) findViewById(R.id.insurance_button);
    ticketLayout = (LinearLayout) findViewById(R.id.insurance_list);
  }

  // 界面显示车票信息
  List<String> selectedBills;
  List<String> refundSeats;

  private void showInsurance() {
    confirmButton.setText(R.string.insurance_button_text);
    // 构造车票列表布局
    selectedBills = new ArrayList<String>();
    refundSeats = new ArrayList<String>();
    if (tickets != null && tickets.size() > 0) {
      // 清空组件中原有子组件
      ticketLayout.removeAllViews();
      for (int i = 0; i < tickets.size(); i++) {
        TicketInfo ticket = tickets.get(i);
        // Tickets without an insurance fee get no checkbox.
        if (ticket != null && !TextUtils.isEmpty(ticket.getTKInsFee())) {
          String[] refundArray = null;
          // 判断是否存在已退保险的票号，若没有，则显示全部；若存在，则与全票保险票号比较，将退票对应显示
          if (!TextUtils.isEmpty(ticket.getBackInsBill())) {
            if (ticket.getBackInsBill().contains(",")) {
              refundArray = ticket.getBackInsBill().split(",");
            } else {
              refundArray = new String[] { ticket.getBackInsBill() };
            }
          }
          // Several policies on one ticket are kept as parallel comma lists, so fee j belongs to
          // bill j. With fee "2,2", bill "A1,A2" and refunded "A2", A1 gets an enabled box and A2
          // a grey, disabled one with the refunded suffix.
          if (ticket.getTKInsFee().contains(",")) {
            String[] feeArray = ticket.getTKInsFee().split(",");
            // billArray is indexed up to feeArray's length, so TKInsBill must have at least as
            // many entries as TKInsFee.
            String[] billArray = ticket.getTKInsBill().split(",");
            for (int j = 0, len = feeArray.length; j < len; j++) {
              // 判断退票是否退过保险
              boolean refunded = false;
              if (refundArray != null && refundArray.length > 0) {
                for (int k = 0, len2 = refundArray.length; k < len2; k++) {
                  // Refund is detected by an exact string match of policy numbers.
                  if (refundArray[k].equals(billArray[j])) {
                    refunded = true;
                    break;
                  }
                }
              }
              // 动态构建界面控件
              CheckBox checkBox = new CheckBox(this);
              StringBuilder sb = new StringBuilder(String.valueOf(ticket.getTKSeat()));
              sb.append("(");
              sb.append(feeArray[j] + "元, ");
              sb.append(billArray[j]);
              if (refunded) {
                sb.append(", 已退");
                checkBox.setTextColor(Color.GRAY);
                // A disabled box can't be checked, so a refunded policy can't be picked again.
                checkBox.setEnabled(false);
              } else {
                checkBox.setTextColor(Color.BLACK);
                checkBox.setEnabled(true);
              }
              sb.append(")");
              checkBox.setText(sb.toString());
              ticketLayout.addView(checkBox);
              final String billNo = billArray[j];
              // Boxes on multi-policy tickets use InsuranceSeatCheckListener and single ones use
              // InsuranceItemCheckListener, each given the policy number and the ticket.
              checkBox.setOnCheckedChangeListener(new InsuranceSeatCheckListener(this, billNo, ticket));
            }
          } else {
            // 判断退票是否退过保险
            boolean refunded = false;
            if (refundArray != null && refundArray.length > 0) {
              for (int k = 0, len2 = refundArray.length; k < len2; k++) {
                if (refundArray[k].equals(ticket.getTKInsBill())) {
                  refunded = true;
                  break;
                }
              }
            }
            // 动态构建界面控件
            CheckBox checkBox = new CheckBox(this);
            StringBuilder sb = new StringBuilder(String.valueOf(ticket.getTKSeat()));
            sb.append("(");
            sb.append(ticket.getTKInsFee() + "元, ");
            sb.append(ticket.getTKInsBill());
            if (refunded) {
              sb.append(", 已退");
              checkBox.setTextColor(Color.GRAY);
              checkBox.setEnabled(false);
            } else {
              checkBox.setTextColor(Color.BLACK);
              checkBox.setEnabled(true);
            }
            sb.append(")");
            checkBox.setText(sb.toString());
            ticketLayout.addView(checkBox);
            final String billNo = ticket.getTKInsBill();
            checkBox.setOnCheckedChangeListener( new InsuranceItemCheckListener(this, billNo, ticket));
          }
        }
      }
    }
  }

  private void bindConfirm() {
    confirmButton.setOnClickListener( new BackInsuranceSubmitClickListener(this));
  }

  ProgressDialog progressDialog;
  Thread loadThread;
  
  Runnable loadRunnable = new BackInsuranceSubmitTask(this);
  
  Handler handler = new BackInsuranceResultHandler(this);
  
  public void exit(View v) {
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
    
    setContentView(R.layout.activity_insurance);
    
    readSeats();

    // Without MainActivity.currentActivity the screen closes at once and builds nothing.
    if (null != MainActivity.currentActivity) {
      loadTickets();
      initViews();
      showInsurance();
      bindConfirm();
    } else {
      this.finish();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent for later getIntent calls; readSeats does not run again, so the list
    // stays as built.
    setIntent(intent);
  }

  
}
