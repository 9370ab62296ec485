package com.renviza.soltezo.util;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the Alipay pay call on a worker thread and posts Message{what, obj = the result text} to
 * the handler.
 */
public class PayLauncher {

	public void pay(final String payInfo, final Handler handler, final int what, final Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(payInfo);
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}).start();
	}
}
