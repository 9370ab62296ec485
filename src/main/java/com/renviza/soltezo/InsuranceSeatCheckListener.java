package com.renviza.soltezo;

import android.widget.CompoundButton;

import com.soltezo.greendao.TicketInfo;

/**
 * Keeps selectedBills and refundSeats in step. Checking adds the bill number and the ticket seat;
 * unchecking removes the first equal entry from each list.
 */
class InsuranceSeatCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BackInsuranceActivity activity;
  private final String billNo;
  private final TicketInfo ticket;

  InsuranceSeatCheckListener(BackInsuranceActivity activity, String billNo, TicketInfo ticket)
  {
    this.activity = activity;
    this.billNo = billNo;
    this.ticket = ticket;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
    {
      this.activity.selectedBills.add(this.billNo);
      this.activity.refundSeats.add(String.valueOf(this.ticket.getTKSeat()));
    }
    else
    {
      // Removal goes by value, so a seat listed twice loses only one copy per uncheck.
      this.activity.selectedBills.remove(this.billNo);
      this.activity.refundSeats.remove(String.valueOf(this.ticket.getTKSeat()));
    }
  }
}
