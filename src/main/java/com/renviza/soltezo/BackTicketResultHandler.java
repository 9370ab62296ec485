/*
 * Drives the ticket refund flow on the main thread through message codes that the worker tasks and
 * this handler itself post. Code 2 follows a rate query with content: it totals the selected
 * prices and shows a SumDialog, whose dismiss listener may start the submit. Code 1 marks every
 * selected ticket as refunded and returns to MyTicketActivity. Code 0 reports failure and empties
 * the seat, date and schedule buffers. Codes 3 and 4 form a polling loop over selectedTickets,
 * indexed by checkIndex. Messages that arrive while the activity is finishing are dropped.
 */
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

class BackTicketResultHandler extends Handler
{
  final BackTicketActivity activity;

  BackTicketResultHandler(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    int i = 0;
    if (this.activity.isFinishing())
      return;
    switch (msg.what)
    {
    case 0:
    {
      // The refund button was made unclickable by the submit listener, and this makes it usable
      // again after a failure.
      this.activity.refundAllButton.setClickable(true);
      this.activity.seatBuffer.delete(0, this.activity.seatBuffer.length());
      this.activity.dateBuffer.delete(0, this.activity.dateBuffer.length());
      this.activity.schCodeBuffer.delete(0, this.activity.schCodeBuffer.length());
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      // submitResult holds the submit reply. Empty shows the generic error. "T" means the
      // per-ticket checks ran out without status 1, so the ticket list is reopened. Any other text
      // is shown as the failure detail.
      if (this.activity.submitResult.equals(""))
      {
        if (TextUtils.isEmpty(XmlRowParser.errorMessage))
          MessageUtil.showToastResId(this.activity, R.string.back_fail, Toast.LENGTH_SHORT);
        else
          MessageUtil.showToast(this.activity, this.activity.getString(R.string.back_fail) + ":" + XmlRowParser.errorMessage, Toast.LENGTH_SHORT);
        break;
      }
      if (this.activity.submitResult.equals("T"))
      {
        if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
          this.activity.loadThread.interrupt();
        MessageUtil.showToastResId(this.activity, R.string.back_alipay_is_fail, Toast.LENGTH_LONG);
        // The user is sent back to the ticket list, and this screen closes.
        this.activity.startActivity(new Intent(this.activity, MyTicketActivity.class));
        this.activity.finish();
        break;
      }
      StringBuilder failText = new StringBuilder(this.activity.getString(R.string.back_fail));
      failText.append(":");
      failText.append(this.activity.submitResult);
      MessageUtil.showToast(this.activity, failText.toString(), Toast.LENGTH_LONG);
      break;
    }
    case 1:
    {
      this.activity.refundAllButton.setClickable(true);
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      MessageUtil.showToast(this.activity, this.activity.getString(R.string.back_sucess), Toast.LENGTH_LONG);
      int ticketCount = this.activity.selectedTickets.size();
      for (int n = 0; n < ticketCount; n++)
      {
        TicketInfo ticket = this.activity.selectedTickets.get(n);
        // Status 2 and order status 4 are written to each selected ticket and saved one by one
        // through ticketDao.updateTicket.
        ticket.setTKStatus(2);
        ticket.setTKOrderStatus(4);
        this.activity.ticketDao.updateTicket(ticket);
      }
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      Intent intent = new Intent();
      // MyTicketActivity is started with the extra "back" set to "backType".
      intent.putExtra("back", "backType");
      intent.setClass(this.activity, MyTicketActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
      break;
    }
    case 2:
    {
      if (this.activity.progressDialog != null)
        this.activity.progressDialog.dismiss();
      // priceBuffer holds comma-joined prices. Example: "12.5,30" sums to 42.5 and is passed as
      // text.
      int priceCount = this.activity.priceBuffer.toString().split(",").length;
      BigDecimal total = BigDecimal.ZERO;
      while (i < priceCount)
      {
        // Each price goes through Float and its toString before becoming a BigDecimal, so the sum
        // adds the float values' decimal text.
        total = total.add(new BigDecimal(Float.valueOf(this.activity.priceBuffer.toString().split(",")[i]).toString()));
        i++;
      }
      // Example: a total of 42.5 becomes the text "42.5".
      String priceTotal = String.valueOf(total.floatValue());
      // rateInfo must contain an "A". The text between the first "A" and any next one is shown.
      String fares = this.activity.rateInfo.split("A")[1];
      // The dialog is shown only while isRunning is set. Otherwise nothing follows, and the refund
      // button stays unclickable.
      if (this.activity.isRunning)
      {
        SumDialog sumDialog = new SumDialog(this.activity, priceTotal, fares);
        sumDialog.show();
        // The listener is attached after show, but it still runs when the dialog is dismissed
        // later.
        sumDialog.setOnDismissListener(new BackTicketDismissListener(this, sumDialog));
      }
      break;
    }
    case 3:
      // checkIndex must be below selectedTickets.size(). Only that one ticket's seat is
      // checked.
      this.activity.refundSeat = String.valueOf(this.activity.selectedTickets.get(this.activity.checkIndex).getTKSeat());
      if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
        this.activity.loadThread.interrupt();
      // Runs checkRunnable on a new thread. Any older worker is interrupted first.
      this.activity.loadThread = new Thread(this.activity.checkRunnable);
      this.activity.loadThread.start();
      break;
    case 4:
    {
      int ticketCount = this.activity.selectedTickets.size();
      // Example with 3 tickets: checkIndex goes from 0 to 1 and the next check runs after 2000 ms;
      // later it goes from 2 to 3, no ticket is left, and 0 is sent. When checkIndex is already at
      // or past the count, nothing happens.
      if (this.activity.checkIndex < ticketCount)
      {
        this.activity.checkIndex++;
        if (this.activity.checkIndex < ticketCount)
        {
          // This waits 2000 ms, the same delay the submit task uses before the first check.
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
