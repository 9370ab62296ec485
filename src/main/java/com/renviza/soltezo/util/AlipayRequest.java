/*
 * Forwards an order string to the inherited pay call, whose worker thread posts the result text to
 * handler as message what.
 */
package com.renviza.soltezo.util;

import android.app.Activity;
import android.os.Handler;

/**
 * PayLauncher for the new-order screen.
 */
public class AlipayRequest extends PayLauncher {

	public void send(String payInfo, Handler handler, int what, Activity activity) {
		pay(payInfo, handler, what, activity);
	}
}
