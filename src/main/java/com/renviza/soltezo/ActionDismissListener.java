/*
 * Acts on the user's pick once the ChoiceDialog raised by SearchResultHandler's message 4 closes.
 * Choice 1 opens LoginActivity with the buyTicketInfo extra, and choice 2 opens BuyTicketActivity.
 * Both first interrupt a running search thread on the shared activity.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.renviza.soltezo.dialog.ChoiceDialog;

class ActionDismissListener implements DialogInterface.OnDismissListener {
   final SearchResultHandler handler;
   private final ChoiceDialog dialog;

   ActionDismissListener(final SearchResultHandler handler1, final ChoiceDialog dialog1) {
      handler = handler1;
      dialog = dialog1;
   }

   /**
    * Reads the result stored on the ChoiceDialog itself, not the DialogInterface argument. Any
    * result other than 1 or 2 falls through and nothing happens.
    */
   public void onDismiss(final DialogInterface dialog1) {
      switch (dialog.result) {
      case 1:
         if (handler.activity.searchThread != null && handler.activity.searchThread.isAlive()) {
            handler.activity.searchThread.interrupt();
         }
         Intent loginIntent = new Intent();
         loginIntent.putExtra("buyTicketInfo", "ticketInfo");
         loginIntent.setClass(handler.activity, LoginActivity.class);
         handler.activity.startActivity(loginIntent);
         break;
      case 2:
         if (handler.activity.searchThread != null && handler.activity.searchThread.isAlive()) {
            handler.activity.searchThread.interrupt();
         }
         loginIntent = new Intent();
         loginIntent.setClass(handler.activity, BuyTicketActivity.class);
         handler.activity.startActivity(loginIntent);
         break;
      }
   }
}
