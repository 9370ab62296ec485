/*
 * Small helpers for joining URL parts and for showing toasts that are skipped when there is
 * nothing to show.
 */
package com.renviza.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class MessageUtil {
	public static String buildUrl(String... args){
		StringBuilder url = new StringBuilder();
		url.append("http://");
		for(int i = 0; i < args.length; i++){
			url.append(args[i]);
			if(i < args.length - 1)
				url.append("/");
		}
		return url.toString();
	}
	
	public static void showToastResId(Context context, int resId, int len){
		// A resource id of 0 or below shows nothing.
		if(resId > 0)
			Toast.makeText(context, resId, len).show();
	}

	public static void showToast(Context context, String message, int len){
		if(!TextUtils.isEmpty(message))
			Toast.makeText(context, message, len).show();
	}
	
}
