package com.renviza.soltezo;

import android.widget.CompoundButton;

import com.soltezo.greendao.TicketInfo;

/**
 * Keeps selectedBills and refundBills in step. Checking adds the seat number and the ticket seat;
 * unchecking removes the first equal entry from each list.
 */
class InsuranceSeatCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BackInsuranceActivity activity;
  private final String seatNo;
  private final TicketInfo ticket;

  InsuranceSeatCheckListener(BackInsuranceActivity paramBackInsuranceActivity, String paramString, TicketInfo paramTicketInfo)
  {
    this.activity = paramBackInsuranceActivity;
    this.seatNo = paramString;
    this.ticket = paramTicketInfo;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.selectedBills.add(this.seatNo);
      this.activity.refundBills.add(String.valueOf(this.ticket.getTKSeat()));
    }
    else
    {
      // Removal goes by value, so a seat listed twice loses only one copy per uncheck.
      this.activity.selectedBills.remove(this.seatNo);
      this.activity.refundBills.remove(String.valueOf(this.ticket.getTKSeat()));
    }
  }
}
