package com.renviza.soltezo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.soltezo.dialog.SumDialog;
import com.renviza.soltezo.util.XmlRowParser;
import com.soltezo.greendao.TicketInfo;

import java.math.BigDecimal;

/**
 * Drives the ticket refund flow. 2 shows the fee sum, 0 reports failure or the end of checking, 1
 * is success, 3 checks one ticket and 4 steps to the next.
 */
class BackTicketResultHandler extends Handler
{
  final BackTicketActivity activity;

  BackTicketResultHandler(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    int i = 0;
    if (this.activity.isFinishing())
      return;
    switch (paramMessage.what)
    {
    case 0:
    {
      this.activity.refundAllButton.setClickable(true);
      // The buffers are emptied so the next submit builds fresh comma lists; the submit listener
      // appends without clearing.
      this.activity.seatBuffer.delete(0, this.activity.seatBuffer.length());
      this.activity.feeBuffer.delete(0, this.activity.feeBuffer.length());
      this.activity.billBuffer.delete(0, this.activity.billBuffer.length());
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      // selectedSeats holds the submit reply. Empty shows the generic error. "T" means the
      // per-ticket checks ran out without status 1, so the ticket list is reopened. Any other text
      // is shown as the failure detail.
      if (this.activity.selectedSeats.equals(""))
      {
        if (TextUtils.isEmpty(XmlRowParser.errorMessage))
          MessageUtil.showToastResId(this.activity, R.string.back_fail, Toast.LENGTH_SHORT);
        else
          MessageUtil.showToast(this.activity, this.activity.getString(R.string.back_fail) + ":" + XmlRowParser.errorMessage, Toast.LENGTH_SHORT);
        break;
      }
      if (this.activity.selectedSeats.equals("T"))
      {
        if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
          this.activity.loadThread.interrupt();
        MessageUtil.showToastResId(this.activity, R.string.back_alipay_is_fail, Toast.LENGTH_LONG);
        this.activity.startActivity(new Intent(this.activity, MyTicketActivity.class));
        this.activity.finish();
        break;
      }
      StringBuilder localStringBuilder = new StringBuilder(String.valueOf(this.activity.getString(R.string.back_fail)));
      localStringBuilder.append(":");
      localStringBuilder.append(this.activity.selectedSeats);
      MessageUtil.showToast(this.activity, localStringBuilder.toString(), Toast.LENGTH_LONG);
      break;
    }
    case 1:
    {
      this.activity.refundAllButton.setClickable(true);
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      MessageUtil.showToast(this.activity, this.activity.getString(R.string.back_sucess), Toast.LENGTH_LONG);
      // Every selected ticket is set to status 2 and order status 4 and saved before leaving.
      int k = this.activity.selectedTickets.size();
      for (int n = 0; n < k; n++)
      {
        TicketInfo localTicketInfo = (TicketInfo)this.activity.selectedTickets.get(n);
        localTicketInfo.setTKStatus(2);
        localTicketInfo.setTKOrderStatus(4);
        this.activity.ticketDao.updateTicket(localTicketInfo);
      }
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      Intent localIntent = new Intent();
      localIntent.putExtra("back", "backType");
      localIntent.setClass(this.activity, MyTicketActivity.class);
      this.activity.startActivity(localIntent);
      this.activity.finish();
      break;
    }
    case 2:
    {
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      // typeBuffer holds comma-joined prices. Example: "12.5,30" sums to 42.5 and is passed as
      // text.
      int j = this.activity.typeBuffer.toString().split(",").length;
      BigDecimal f = BigDecimal.ZERO;
      while (i < j)
      {
        f = f.add(new BigDecimal(Float.valueOf(this.activity.typeBuffer.toString().split(",")[i]).toString()));
        i++;
      }
      String str1 = String.valueOf(f.floatValue());
      // lastState must contain an "A". The text between the first "A" and any next one is shown.
      String str2 = this.activity.lastState.split("A")[1];
      // The dialog opens only while isRunning is true. Otherwise nothing is shown and the buffers
      // stay filled.
      if (this.activity.isRunning)
      {
        SumDialog localSumDialog = new SumDialog(this.activity, str1, str2);
        localSumDialog.show();
        localSumDialog.setOnDismissListener(new BackTicketDismissListener(this, localSumDialog));
      }
      break;
    }
    case 3:
      // selectedCount must be below selectedTickets.size(). Only that one ticket's seat is
      // checked.
      this.activity.refundSeat = String.valueOf(((TicketInfo)this.activity.selectedTickets.get(this.activity.selectedCount)).getTKSeat());
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      this.activity.loadThread = new Thread(this.activity.refundRunnable);
      this.activity.loadThread.start();
      break;
    case 4:
    {
      int m = this.activity.selectedTickets.size();
      if (this.activity.selectedCount < m)
      {
        BackTicketActivity localBackTicketActivity = this.activity;
        localBackTicketActivity.selectedCount = (1 + localBackTicketActivity.selectedCount);
        if (this.activity.selectedCount < m)
        {
          // Example: with 3 tickets, counts 1 and 2 schedule another check after 2 seconds, and
          // count 3 posts 0.
          this.activity.handler.sendEmptyMessageDelayed(3, 2000L);
          break;
        }
        this.activity.handler.sendEmptyMessage(0);
      }
      break;
    }
    default:
      break;
    }
  }
}
