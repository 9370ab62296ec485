package com.renviza.soltezo;

import android.widget.CompoundButton;

import com.soltezo.greendao.TicketInfo;

class BackTicketCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BackTicketActivity activity;
  private final int position;
  private final TicketInfo ticket;

  BackTicketCheckListener(BackTicketActivity paramBackTicketActivity, TicketInfo paramTicketInfo, int paramInt)
  {
    this.activity = paramBackTicketActivity;
    this.ticket = paramTicketInfo;
    this.position = paramInt;
  }

  /**
   * priceList collects prices and positionList row positions as strings, appended in the same order.
   * The submit listener pairs entry k of both, so they must stay parallel.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
    {
      this.activity.priceList.add(this.ticket.getTKPrice());
      this.activity.positionList.add(String.valueOf(this.position));
      this.activity.selectedTickets.add(this.ticket);
    }
    else
    {
      // remove(Object) drops the first equal value. Two tickets with the same price still leave
      // the counts consistent.
      this.activity.priceList.remove(this.ticket.getTKPrice());
      this.activity.positionList.remove(String.valueOf(this.position));
      this.activity.selectedTickets.remove(this.ticket);
    }
  }
}
