/*
 * Applies the certificate type picked in ListDialog to the activity's type button and empties the
 * number field. This way a number typed for one type is not kept under another.
 */
package com.renviza.soltezo;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.renviza.soltezo.dialog.ListDialog;

class ListDialogDismissListener  implements DialogInterface.OnDismissListener {
   final ListDialogClickListener clickHandler;
   private final ListDialog dialog;

   ListDialogDismissListener(final ListDialogClickListener listener, final ListDialog dialog1) {
      clickHandler = listener;
      dialog = dialog1;
   }

   public void onDismiss(final DialogInterface dialog1) {
      // A blank or all-space selection leaves both fields untouched.
      if (!TextUtils.isEmpty(dialog.selectedItem.trim())) {
         clickHandler.activity.cerTypeButton.setText(dialog.selectedItem.trim());
         clickHandler.activity.cerNoEdit.setText("");
      }
   }
}
