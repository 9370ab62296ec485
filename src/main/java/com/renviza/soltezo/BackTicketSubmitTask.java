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
    // rateInfo must contain an "A": the part before it and the part after it are sent separately.
    // The current time in milliseconds goes along as a string.
    this.activity.submitResult = this.activity.refundService.submitRefundRequest(MyTicketActivity.selectedTicket.getTKTransID(), this.activity.seatBuffer.toString(), this.activity.dateBuffer.toString(), this.activity.schCodeBuffer.toString(), this.activity.rateInfo.split("A")[0], this.activity.rateInfo.split("A")[1], String.valueOf(System.currentTimeMillis()), this.activity.getString(R.string.back_notes), MyTicketActivity.selectedTicket.getTKOrderNo(), this.activity.priceBuffer.toString());
    if (this.activity.submitResult.equals(""))
      this.activity.handler.sendEmptyMessage(0);
    // a numeric reply means success, "T" asks for a per-ticket status check
    else if (this.activity.submitResult.matches("\\d+\\.{0,1}\\d*"))
      this.activity.handler.sendEmptyMessage(1);
    else if (this.activity.submitResult.equals("T"))
      this.activity.handler.sendEmptyMessageDelayed(3, 2000L);
    else
      this.activity.handler.sendEmptyMessage(0);
  }
}
