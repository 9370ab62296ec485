package com.renviza.soltezo;

import android.text.TextUtils;

class QueryOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	QueryOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {		
		// tempText must be set before message 7, because the handler passes it on to start
		// payment.
		activity.tempText = activity.passengerLoader.queryPayInfo(activity.statusText);	
		if (!TextUtils.isEmpty(activity.tempText))
			activity.payHandler.sendEmptyMessage(7);
		else
			activity.payHandler.sendEmptyMessage(8);
	}

}
