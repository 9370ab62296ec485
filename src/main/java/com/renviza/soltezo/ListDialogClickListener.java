/*
 * Opens a ListDialog of certificate types on click. It attaches ListDialogDismissListener, which
 * copies the chosen type back into the activity.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;

class ListDialogClickListener  implements View.OnClickListener {
   final UserActivity activity;

   ListDialogClickListener(final UserActivity activity) {
      this.activity = activity;
   }

   public void onClick(final View view) {
      // certificate type choices
      String[] items = activity.getResources().getStringArray(R.array.user_register_cer_type);
      ListDialog dialog = new ListDialog(activity, items, 7);
      dialog.show();
      // The dismiss listener is attached after show(); it only has to be in place before the
      // dialog closes.
      dialog.setOnDismissListener(new ListDialogDismissListener(this, dialog));
   }
}
