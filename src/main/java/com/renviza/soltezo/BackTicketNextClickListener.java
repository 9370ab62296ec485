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

/**
 * Opens BackInsuranceActivity with request code 1001 for the selected tickets that carry an
 * insurance fee.
 */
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
      StringBuilder localStringBuilder = new StringBuilder();
      Iterator localIterator1 = this.activity.selectedTickets.iterator();
      String str1 = null;
      boolean bool = false;
      // str1 becomes the seats of insured tickets joined by commas without the last comma.
      // Example: seats 3 and 7 give "3,7".
      while (localIterator1.hasNext())
      {
        TicketInfo localTicketInfo = (TicketInfo)localIterator1.next();
        if (!TextUtils.isEmpty(localTicketInfo.getTKInsFee()))
        {
          bool = true;
          localStringBuilder.append(localTicketInfo.getTKSeat()).append(",");
        }
      }
      if ((localStringBuilder != null) && (localStringBuilder.length() > 0))
        str1 = localStringBuilder.substring(0, -1 + localStringBuilder.length());
      if (TextUtils.isEmpty(str1))
      {
        MessageUtil.showToast(this.activity, "请至少选择一张已购买保险的车票", Toast.LENGTH_SHORT);
        return;
      }
      if (!bool)
      {
        MessageUtil.showToast(this.activity, "选中车票未购买保险", Toast.LENGTH_SHORT);
        return;
      }
      // count the tickets whose insurance bills have all been refunded already
      Iterator localIterator2 = this.activity.selectedTickets.iterator();
      int m = 0;
      while (localIterator2.hasNext())
      {
        TicketInfo localTicketInfo2 = (TicketInfo)localIterator2.next();
        String[] arrayOfString = null;
        if ((localTicketInfo2 != null) && (!TextUtils.isEmpty(localTicketInfo2.getTKInsFee())) && (!TextUtils.isEmpty(localTicketInfo2.getBackInsBill())))
          arrayOfString = localTicketInfo2.getBackInsBill().split(",");
        // A ticket counts as fully refunded when intersect returns as many entries as TKInsBill
        // holds. Tickets without a fee or refund bills never count.
        if ((arrayOfString != null) && (arrayOfString.length > 0) && (!TextUtils.isEmpty(localTicketInfo2.getTKInsBill())))
        {
          String[] str2 = localTicketInfo2.getTKInsBill().split(",");
          List localList = CertNoValidator.intersect(str2, arrayOfString);
          if ((localList != null) && (localList.size() == str2.length))
            m++;
        }
      }
      // Continues only if at least one selected ticket is not counted as fully refunded.
      if (m == this.activity.selectedTickets.size())
      {
        MessageUtil.showToast(this.activity, "选中车票已全部退保险，请重新选择", Toast.LENGTH_SHORT);
        return;
      }
      Intent localIntent = new Intent(this.activity, BackInsuranceActivity.class);
      localIntent.putExtra("SELECTED_SEAT", str1);
      this.activity.startActivityForResult(localIntent, 1001);
      return;
    }
    // Reached when the selection is null or empty.
    MessageUtil.showToast(this.activity, "请至少选择一张已购买保险的车票", Toast.LENGTH_SHORT);
  }
}
