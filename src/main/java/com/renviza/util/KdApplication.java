/*
 * When enabled, application startup installs the crash reporter with the app label and a toast
 * length of 1. It also registers the app through AppRegistrar, guarded so that this happens at
 * most once per process.
 */
package com.renviza.util;

import android.app.Application;

public class KdApplication extends Application {
	public static boolean enabled = true;
	private static boolean registered = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		if(enabled){
			VersionChecker checker = new VersionChecker(getApplicationContext());
			CrashReporter.getInstance().init(getApplicationContext(), checker.getAppName(), 1);
			if(!registered){
				new AppRegistrar(getApplicationContext(), checker.getAppName()).register();
				registered = true;
			}
		}
	}
}
