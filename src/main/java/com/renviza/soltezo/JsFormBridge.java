/*
 * Exposes show() to page JavaScript. JavaScript interface calls arrive off the UI thread, so show
 * posts FormInitRunnable to the WebView, which hands formData to the page's initForm function.
 */
package com.renviza.soltezo;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public final class JsFormBridge{
	
	final WebViewActivity activity;
	
	String formData;
	
	WebView webView;
	
	/**
	 * context must be an Activity whose layout holds R.id.wait_web_view.
	 */
	public JsFormBridge(WebViewActivity activity, Context context,String formData){
		this.activity = activity;
		this.formData = formData;
		webView = (WebView)((Activity)context).findViewById(R.id.wait_web_view);
	}
	
	@JavascriptInterface
	public void show(){
		webView.post(new FormInitRunnable(this));
	}

}
