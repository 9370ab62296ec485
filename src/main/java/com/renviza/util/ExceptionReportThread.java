package com.renviza.util;

import android.os.Looper;

class ExceptionReportThread extends Thread {
	ExceptionReportThread(CrashReporter reporter, String message){
		this.owner = reporter;
		this.message = message;
	}
	
	@Override
	public void run() {
		// a Looper is needed to show a Toast from this thread
		Looper.prepare();
		MessageUtil.showToast(owner.context, "程序出错啦:" + message, owner.softId);
		if(!owner.uploadException(message))
			owner.writeLog(message);
		Looper.loop();
	}
	
	private final String message;
	final CrashReporter owner;
}
