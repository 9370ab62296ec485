package com.renviza.soltezo;

class BackTicketQueryTask
  implements Runnable
{
  final BackTicketActivity activity;

  BackTicketQueryTask(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void run()
  {
    this.activity.rateInfo = this.activity.ticketOperations.getBackRateInfo(this.activity.seatBuffer.toString(), this.activity.dateBuffer.toString(), this.activity.schCodeBuffer.toString());
    // A non-empty rateInfo leads to message 2, which splits it on "A". An empty reply takes the
    // failure path 0.
    if (!this.activity.rateInfo.equals(""))
      this.activity.handler.sendEmptyMessage(2);
    else
      this.activity.handler.sendEmptyMessage(0);
  }
}
