/*
 * Checks, from a worker thread, the refund status of the single seat in refundSeat for the
 * selected order. Status 1 posts success (1). Any other positive status posts failure (0). Zero or
 * a negative status posts 4, so the handler moves on to the next ticket or gives up.
 */
package com.renviza.soltezo;

class BackTicketCheckTask
  implements Runnable
{
  final BackTicketActivity activity;

  BackTicketCheckTask(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void run()
  {
    try
    {
      int status = this.activity.refundService.checkRefundStatus(MyTicketActivity.selectedTicket.getTKOrderNo(), this.activity.refundSeat);
      if (status > 0)
      {
        if (status == 1)
          this.activity.handler.sendEmptyMessage(1);
        else
          this.activity.handler.sendEmptyMessage(0);
      }
      else
        this.activity.handler.sendEmptyMessage(4);
    }
    catch (Exception localException)
    {
    }
  }
}
