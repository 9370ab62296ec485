/*
 * Keeps a process-wide stack of activities that callers push and remove, so finishAll can close
 * them newest first and exitApp can then end the process.
 */
package com.renviza.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {
	private static ActivityStack instance = null;
	private final Stack<Activity> activities = new Stack<Activity>();

	private ActivityStack(){
		
	}
	
	public static synchronized ActivityStack getInstance(){
		if(instance == null)
			instance = new ActivityStack();
		return instance;
	}
	
	public void push(Activity activity){
		activities.push(activity);
	}
	
	public void remove(Activity activity){
		activities.remove(activity);
	}
	
	public void finishAll(){
		while(!activities.isEmpty()){
			Activity activity = activities.pop();
			// Activities already finishing are only popped, not finished a second time.
			if(!activity.isFinishing())
				activity.finish();
		}
	}
	
	public void exitApp(Context context){
		finishAll();
		// Finishing runs first, then the process is killed outright.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
