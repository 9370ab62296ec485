/*
 * Turns the checked tickets into the comma-joined price, seat, schedule code and date strings that
 * the refund tasks read from the activity's buffers. It then starts loadRunnable on a worker
 * thread. The refund button is disabled at once. This listener re-enables it only when nothing is
 * selected or the network check fails.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

class BackTicketSubmitClickListener
  implements View.OnClickListener
{
  final BackTicketActivity activity;

  BackTicketSubmitClickListener(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.refundAllButton.setClickable(false);
    // priceBuffer is rebuilt here from scratch. The seat, schedule and date buffers are only
    // appended to, so they must start empty, as the failure paths leave them.
    this.activity.priceBuffer.delete(0, this.activity.priceBuffer.length());
    for (int i = 0; i < this.activity.priceList.size(); i++)
    {
      // Example: a priceList of ["12.5", "30"] gives "12.5,30".
      this.activity.priceBuffer.append(this.activity.priceList.get(i));
      if (i < this.activity.priceList.size() - 1)
        this.activity.priceBuffer.append(",");
    }
    if (!this.activity.priceBuffer.toString().equals(""))
    {
      int priceCount = this.activity.priceBuffer.toString().split(",").length;
      for (int k = 0; k < priceCount; k++)
        if (k < priceCount - 1)
        {
          // Entry k of positionList is the row position of the k-th checked ticket, parsed back to
          // index tickets. Every seat gets the schedule code and date of
          // MyTicketActivity.selectedTicket.
          this.activity.seatBuffer.append(String.valueOf(this.activity.tickets.get(Integer.valueOf(this.activity.positionList.get(k))).getTKSeat()) + ",");
          this.activity.schCodeBuffer.append(String.valueOf(MyTicketActivity.selectedTicket.getTKSchCode()) + ",");
          this.activity.dateBuffer.append(String.valueOf(MyTicketActivity.selectedTicket.getTKDate()) + ",");
        }
        else
        {
          // The last entry gets no trailing comma. Example: positions 0 and 2 with seats 5 and 9
          // give the seatBuffer "5,9".
          this.activity.seatBuffer.append(this.activity.tickets.get(Integer.valueOf(this.activity.positionList.get(k))).getTKSeat());
          this.activity.schCodeBuffer.append(MyTicketActivity.selectedTicket.getTKSchCode());
          this.activity.dateBuffer.append(MyTicketActivity.selectedTicket.getTKDate());
        }
      // If the network check fails, the buffers are emptied, the button is re-enabled and nothing
      // is sent.
      if (NetworkUtil.checkNetwork(this.activity, true))
      {
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getString(R.string.back_commit_apply));
        this.activity.progressDialog.setCancelable(true);
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        if ((this.activity.loadThread != null) && (this.activity.loadThread.isAlive()))
          this.activity.loadThread.interrupt();
        this.activity.loadThread = new Thread(this.activity.loadRunnable);
        this.activity.loadThread.start();
        return;
      }
      // The three buffers are emptied so the next click does not append onto this attempt.
      this.activity.seatBuffer.delete(0, this.activity.seatBuffer.length());
      this.activity.dateBuffer.delete(0, this.activity.dateBuffer.length());
      this.activity.schCodeBuffer.delete(0, this.activity.schCodeBuffer.length());
      this.activity.refundAllButton.setClickable(true);
    }
    else
    {
      // Reached when priceList is empty, so no ticket is checked.
      MessageUtil.showToastResId(this.activity, R.string.back_please_choose_seat_least_one, Toast.LENGTH_LONG);
      this.activity.refundAllButton.setClickable(true);
    }
  }
}
