package com.renviza.soltezo.util;

import android.app.Activity;

/**
 * PayPluginChecker for the new-order screen.
 */
public class InputChecker extends PayPluginChecker {

	public InputChecker(Activity activity) {
		super(activity);
	}

	public boolean check() {
		return isAvailable();
	}
}
