package com.renviza.soltezo;

import android.widget.CompoundButton;

import com.soltezo.greendao.TicketInfo;

/**
 * Same bookkeeping as the seat listener. A check adds one entry to each of the two lists, and an
 * uncheck removes one matching entry from each.
 */
class InsuranceItemCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BackInsuranceActivity activity;
  private final String seatNo;
  private final TicketInfo ticket;

  InsuranceItemCheckListener(BackInsuranceActivity paramBackInsuranceActivity, String paramString, TicketInfo paramTicketInfo)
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
      this.activity.selectedBills.remove(this.seatNo);
      this.activity.refundBills.remove(String.valueOf(this.ticket.getTKSeat()));
    }
  }
}
