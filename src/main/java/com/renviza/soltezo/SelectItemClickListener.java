/*
 * Lets the user pick a certificate type: it shows a ListDialog built from the certTypes array and
 * hands it to CertTypeDismissListener, which applies the choice when the dialog closes.
 */
package com.renviza.soltezo;

import android.view.View;

import com.renviza.soltezo.dialog.ListDialog;

class SelectItemClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	SelectItemClickListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onClick(View v) {
		String[] items = activity.getResources().getStringArray(R.array.certTypes);
		ListDialog dialog = new ListDialog(activity, items, 7);
		dialog.show();
		dialog.setOnDismissListener(new CertTypeDismissListener(this, dialog));
	}
}
