package com.renviza.soltezo;

class BackTicketSubmitTask
  implements Runnable
{
  final BackTicketActivity activity;

  BackTicketSubmitTask(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void run()
  {
    // lastState must contain an "A": the part before it and the part after it are sent separately.
    // The current time in milliseconds goes along as a string.
    this.activity.selectedSeats = this.activity.backTask.submitRefundRequest(MyTicketActivity.selectedTicket.getTKTransID(), this.activity.seatBuffer.toString(), this.activity.feeBuffer.toString(), this.activity.billBuffer.toString(), this.activity.lastState.split("A")[0], this.activity.lastState.split("A")[1], String.valueOf(System.currentTimeMillis()), this.activity.getString(R.string.back_notes), MyTicketActivity.selectedTicket.getTKOrderNo(), this.activity.typeBuffer.toString());
    if (this.activity.selectedSeats.equals(""))
      this.activity.handler.sendEmptyMessage(0);
    // a numeric reply means success, "T" asks for a per-ticket status check
    else if (this.activity.selectedSeats.matches("\\d+\\.{0,1}\\d*"))
      this.activity.handler.sendEmptyMessage(1);
    else if (this.activity.selectedSeats.equals("T"))
      this.activity.handler.sendEmptyMessageDelayed(3, 2000L);
    else
      this.activity.handler.sendEmptyMessage(0);
  }
}
