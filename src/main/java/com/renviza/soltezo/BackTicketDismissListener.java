/*
 * Reacts to the closing of the refund total dialog that BackTicketResultHandler shows after the
 * rate query. The dialog's confirmed flag decides whether the refund request is sent.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.renviza.soltezo.dialog.SumDialog;

class BackTicketDismissListener
  implements DialogInterface.OnDismissListener
{
  private final SumDialog dialog;
  final BackTicketResultHandler handler;

  BackTicketDismissListener(BackTicketResultHandler paramBackTicketResultHandler, SumDialog paramSumDialog)
  {
    this.handler = paramBackTicketResultHandler;
    this.dialog = paramSumDialog;
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    // Confirming starts submitRunnable on a fresh thread behind a progress dialog. Declining
    // clears the three buffers and re-enables the refund button so the next attempt starts from
    // empty lists.
    if (this.dialog.confirmed)
    {
      // The progress dialog is cancelable, but cancelling it does not interrupt the submit thread.
      this.handler.activity.progressDialog = ProgressDialog.show(this.handler.activity, null, this.handler.activity.getString(R.string.back_commit_apple_info));
      this.handler.activity.progressDialog.setCancelable(true);
      // Any earlier worker is interrupted first, so loadThread keeps only the submit thread.
      if ((this.handler.activity.loadThread != null) && (this.handler.activity.loadThread.isAlive()))
        this.handler.activity.loadThread.interrupt();
      this.handler.activity.loadThread = new Thread(this.handler.activity.submitRunnable);
      this.handler.activity.loadThread.start();
    }
    else
    {
      // delete empties the same StringBuilder objects that the submit listener appends to, so the
      // next attempt does not inherit old seats, dates or codes.
      this.handler.activity.seatBuffer.delete(0, this.handler.activity.seatBuffer.length());
      this.handler.activity.dateBuffer.delete(0, this.handler.activity.dateBuffer.length());
      this.handler.activity.schCodeBuffer.delete(0, this.handler.activity.schCodeBuffer.length());
      this.handler.activity.refundAllButton.setClickable(true);
    }
  }
}
