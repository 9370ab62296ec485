package com.renviza.soltezo.util;

import android.app.Activity;

/**
 * Whether the Alipay SDK can be used: its PayTask class is present.
 */
public class PayPluginChecker {
	private final Activity activity;

	public PayPluginChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean isAvailable() {
		try {
			Class.forName("com.alipay.sdk.app.PayTask", false, activity.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
