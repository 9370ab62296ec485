// Billing service stand-in for the Alipay SDK (com.alipay.sdk.app), written from this app's calls.
// No payment is made: pay() answers "cancelled by the user" unless a test set another reply.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

	private static volatile String testResult;

	public PayTask(Activity activity) {
	}

	/**
	 * Blocking; called off the main thread. Returns the SDK's reply form
	 * resultStatus={...};memo={...};result={...}.
	 */
	public String pay(String orderInfo) {
		String result = testResult;
		return result != null ? result : CANCELLED;
	}

	/**
	 * For tests only: the whole reply string pay() returns from now on; null means cancelled.
	 */
	public static void setTestResult(String result) {
		testResult = result;
	}
}
