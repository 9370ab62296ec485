// Billing service stand-in for the UnionPay payment plugin (com.unionpay), written from this app's calls.
// No payment is made: the stand-in plugin answers "cancel" unless a test set another answer.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	private static final int REQUEST_CODE = 10;

	private static String testResult = "cancel";

	/**
	 * Starts the stand-in plugin screen for result (request code 10) on the given Activity.
	 * Returns 0: the plugin counts as installed.
	 */
	public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		intent.putExtra("pay_result", testResult);
		((Activity) context).startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}

	/**
	 * There is no plugin to install.
	 */
	public static boolean installUPPayPlugin(Context context) {
		return false;
	}

	/**
	 * For tests only: the "pay_result" the next plugin screens answer ("success", "fail" or
	 * "cancel"; the default is "cancel").
	 */
	public static void setTestResult(String result) {
		testResult = result;
	}
}
