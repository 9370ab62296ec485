/*
 * Runs off the main thread. It submits the selected insurance bills and their seats for the order
 * in MyTicketActivity.selectedTicket. It posts 17 to the activity's handler when the service
 * returns 0 and 18 for any other code.
 */
package com.renviza.soltezo;

class BackInsuranceSubmitTask
  implements Runnable
{
  final BackInsuranceActivity activity;

  BackInsuranceSubmitTask(BackInsuranceActivity paramBackInsuranceActivity)
  {
    this.activity = paramBackInsuranceActivity;
  }

  @Override
  public void run()
  {
    if (this.activity.refundService.submitInsuranceRefund(MyTicketActivity.selectedTicket.getTKOwnerStationCode(), MyTicketActivity.selectedTicket.getTKTransID(), MyTicketActivity.selectedTicket.getTKOrderNo(), this.activity.refundSeats, this.activity.selectedBills) == 0)
      this.activity.handler.sendEmptyMessage(17);
    else
      this.activity.handler.sendEmptyMessage(18);
  }
}
