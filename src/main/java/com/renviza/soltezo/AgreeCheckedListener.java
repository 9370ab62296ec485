/*
 * Mirrors the agreement checkbox into the activity's agreed flag, which RegisterSubmitListener
 * checks before it lets a registration go ahead.
 */
package com.renviza.soltezo;

import android.widget.CompoundButton;

class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterActivity activity;

	AgreeCheckedListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.agreed = true;
		} else {
			activity.agreed = false;
		}
	}
}
