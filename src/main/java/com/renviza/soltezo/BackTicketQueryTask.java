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
    this.activity.lastState = this.activity.backHelper.getBackRateInfo(this.activity.seatBuffer.toString(), this.activity.feeBuffer.toString(), this.activity.billBuffer.toString());
    // A non-empty lastState leads to message 2, which splits it on "A". An empty reply takes the
    // failure path 0.
    if (!this.activity.lastState.equals(""))
      this.activity.handler.sendEmptyMessage(2);
    else
      this.activity.handler.sendEmptyMessage(0);
  }
}
