package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.TicketInfo;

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
    // Every path that does not start the load thread makes the button clickable again.
    this.activity.refundAllButton.setClickable(false);
    this.activity.typeBuffer.delete(0, this.activity.typeBuffer.length());
    // Joins the prices without a trailing comma. Example: ["10","15.5"] gives "10,15.5".
    for (int i = 0; i < this.activity.seatList.size(); i++)
    {
      this.activity.typeBuffer.append((String)this.activity.seatList.get(i));
      if (i < -1 + this.activity.seatList.size())
        this.activity.typeBuffer.append(",");
    }
    if (!this.activity.typeBuffer.toString().equals(""))
    {
      int j = this.activity.typeBuffer.toString().split(",").length;
      // Each entry's stored position indexes tickets for the seat. Schedule code and date come
      // from the selected ticket. All but the last get a trailing comma, so the three buffers line
      // up.
      for (int k = 0; k < j; k++)
        if (k < j - 1)
        {
          // These buffers are appended to, not cleared here. They rely on being emptied after the
          // previous attempt.
          this.activity.seatBuffer.append(String.valueOf(((TicketInfo)this.activity.tickets.get(Integer.valueOf((String)this.activity.billList.get(k)).intValue())).getTKSeat()) + ",");
          this.activity.billBuffer.append(String.valueOf(MyTicketActivity.selectedTicket.getTKSchCode()) + ",");
          this.activity.feeBuffer.append(String.valueOf(MyTicketActivity.selectedTicket.getTKDate()) + ",");
        }
        else
        {
          this.activity.seatBuffer.append(((TicketInfo)this.activity.tickets.get(Integer.valueOf((String)this.activity.billList.get(k)).intValue())).getTKSeat());
          this.activity.billBuffer.append(MyTicketActivity.selectedTicket.getTKSchCode());
          this.activity.feeBuffer.append(MyTicketActivity.selectedTicket.getTKDate());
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
      this.activity.seatBuffer.delete(0, this.activity.seatBuffer.length());
      this.activity.feeBuffer.delete(0, this.activity.feeBuffer.length());
      this.activity.billBuffer.delete(0, this.activity.billBuffer.length());
      this.activity.refundAllButton.setClickable(true);
    }
    else
    {
      MessageUtil.showToastResId(this.activity, R.string.back_please_choose_seat_least_one, Toast.LENGTH_LONG);
      this.activity.refundAllButton.setClickable(true);
    }
  }
}
