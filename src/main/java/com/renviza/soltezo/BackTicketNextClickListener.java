/*
 * Checks the ticket selection before opening the insurance refund screen. It joins the seats of
 * the selected tickets that carry an insurance fee. It rejects the click when no selected ticket
 * has one, or when every selected ticket has all its bills in its refunded bill list. Otherwise it
 * starts BackInsuranceActivity for request 1001, with the seats in the SELECTED_SEAT extra.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.soltezo.util.CertNoValidator;
import com.soltezo.greendao.TicketInfo;

import java.util.Iterator;
import java.util.List;

class BackTicketNextClickListener
  implements View.OnClickListener
{
  final BackTicketActivity activity;

  BackTicketNextClickListener(BackTicketActivity paramBackTicketActivity)
  {
    this.activity = paramBackTicketActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if ((this.activity.selectedTickets != null) && (this.activity.selectedTickets.size() > 0))
    {
      StringBuilder seatBuilder = new StringBuilder();
      Iterator<TicketInfo> ticketIterator = this.activity.selectedTickets.iterator();
      String insuredSeats = null;
      boolean hasInsurance = false;
      // insuredSeats becomes the seats of insured tickets joined by commas without the last comma.
      // Example: seats 3 and 7 give "3,7".
      while (ticketIterator.hasNext())
      {
        TicketInfo ticket = ticketIterator.next();
        // A ticket counts as insured only when its insurance fee text is non-empty.
        if (!TextUtils.isEmpty(ticket.getTKInsFee()))
        {
          hasInsurance = true;
          seatBuilder.append(ticket.getTKSeat()).append(",");
        }
      }
      if ((seatBuilder != null) && (seatBuilder.length() > 0))
        insuredSeats = seatBuilder.substring(0, seatBuilder.length() - 1);
      if (TextUtils.isEmpty(insuredSeats))
      {
        MessageUtil.showToast(this.activity, "请至少选择一张已购买保险的车票", Toast.LENGTH_SHORT);
        return;
      }
      if (!hasInsurance)
      {
        MessageUtil.showToast(this.activity, "选中车票未购买保险", Toast.LENGTH_SHORT);
        return;
      }
      // count the tickets whose insurance bills have all been refunded already
      Iterator<TicketInfo> refundedIterator = this.activity.selectedTickets.iterator();
      int refundedCount = 0;
      while (refundedIterator.hasNext())
      {
        TicketInfo ticket = refundedIterator.next();
        String[] backBills = null;
        // Refunded bills are read only for insured tickets that have a non-empty BackInsBill. All
        // other tickets keep backBills null and are never counted.
        if ((ticket != null) && (!TextUtils.isEmpty(ticket.getTKInsFee())) && (!TextUtils.isEmpty(ticket.getBackInsBill())))
          backBills = ticket.getBackInsBill().split(",");
        if ((backBills != null) && (backBills.length > 0) && (!TextUtils.isEmpty(ticket.getTKInsBill())))
        {
          String[] bills = ticket.getTKInsBill().split(",");
          // The ticket counts as fully refunded when the list that CertNoValidator.intersect
          // returns for its bills and its refunded bills has as many entries as the ticket has
          // bills.
          List<String> refundedBills = CertNoValidator.intersect(bills, backBills);
          if ((refundedBills != null) && (refundedBills.size() == bills.length))
            refundedCount++;
        }
      }
      // Uninsured tickets never add to refundedCount. So a selection that mixes them with fully
      // refunded insured tickets passes this check.
      if (refundedCount == this.activity.selectedTickets.size())
      {
        MessageUtil.showToast(this.activity, "选中车票已全部退保险，请重新选择", Toast.LENGTH_SHORT);
        return;
      }
      Intent intent = new Intent(this.activity, BackInsuranceActivity.class);
      intent.putExtra("SELECTED_SEAT", insuredSeats);
      // Request code 1001 pairs with the RESULT_OK that the insurance screen sets on success.
      this.activity.startActivityForResult(intent, 1001);
      return;
    }
    // Reached when selectedTickets is null or empty.
    MessageUtil.showToast(this.activity, "请至少选择一张已购买保险的车票", Toast.LENGTH_SHORT);
  }
}
