package com.renviza.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "LogUtil";
	
	public static void log(String msg){
		Log.i(TAG, String.valueOf(msg));
	}
	
	public static void log(String tag, String msg){
		Log.i(tag == null ? TAG : tag, String.valueOf(msg));
	}
	
	public static void d(String msg){
		Log.d(TAG, String.valueOf(msg));
	}
	
	public static void e(String msg){
		Log.e(TAG, String.valueOf(msg));
	}
	
	public static void e(String tag, String msg){
		Log.e(tag == null ? TAG : tag, String.valueOf(msg));
	}
	
	public static void error(String msg){
		Log.e(TAG, String.valueOf(msg));
	}
	
	// Also appends the message to the KDLOG file, as a failed crash upload does.
	public static void writeLog(String msg){
		Log.e(TAG, String.valueOf(msg));
		CrashReporter.getInstance().writeLog(msg);
	}
	
	// Called from catch blocks that do not pass the exception, so the caller's position is logged.
	public static void logError(){
		Log.e(TAG, "error at " + new Throwable().getStackTrace()[1]);
	}
	
	public static void logError(String msg){
		Log.e(TAG, String.valueOf(msg));
	}
}
