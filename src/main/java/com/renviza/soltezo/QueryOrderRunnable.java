package com.renviza.soltezo;

import android.text.TextUtils;

class QueryOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	QueryOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {		
		// payInfo must be set before message 7, because the handler passes it on to start
		// payment.
		activity.payInfo = activity.orderService.queryPayInfo(activity.orderNo);	
		if (!TextUtils.isEmpty(activity.payInfo))
			activity.payHandler.sendEmptyMessage(7);
		else
			activity.payHandler.sendEmptyMessage(8);
	}

}
