/*
 * Opens AgreeMentActivity from the register screen when tapped, but only after
 * NetworkUtil.checkNetwork passes.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;

import com.renviza.util.NetworkUtil;

class AgreementClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	AgreementClickListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onClick(View v) {
		// If the network check fails, the click starts nothing.
		if (NetworkUtil.checkNetwork(activity, true)) {
			Intent registerIntent = new Intent();
			registerIntent.setClass(activity, AgreeMentActivity.class);
			activity.startActivity(registerIntent);
		}
	}	
}
