/*
 * Keeps the activity's selectedBills and refundSeats lists in step with one insurance bill
 * checkbox. Checking appends this bill number and its ticket's seat. Unchecking removes one equal
 * entry from each list. The submit task sends both lists together.
 */
package com.renviza.soltezo;

import android.widget.CompoundButton;

import com.soltezo.greendao.TicketInfo;

class InsuranceItemCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BackInsuranceActivity activity;
  private final String billNo;
  private final TicketInfo ticket;

  InsuranceItemCheckListener(BackInsuranceActivity activity, String billNo, TicketInfo ticket)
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
      this.activity.selectedBills.remove(this.billNo);
      // Seats are compared as strings. Two bills on the same seat store two equal seat entries,
      // and unchecking either one removes only the first of them.
      this.activity.refundSeats.remove(String.valueOf(this.ticket.getTKSeat()));
    }
  }
}
