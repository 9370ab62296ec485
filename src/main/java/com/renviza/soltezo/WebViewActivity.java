/*
 * Shows a bundled HTML page in a WebView and hands it the "CONTENT_VALUE" string from the starting
 * intent through a JavaScript bridge. onCreate reads the extra, binds the view, and then
 * configures and loads the page. When there is no content, the WebView is not configured and
 * nothing is loaded. onDestroy detaches and destroys the WebView and closes any progress dialog
 * still showing.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.renviza.util.BaseActivity;

public class WebViewActivity extends BaseActivity {

	private WebView webView = null;
	private String content;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content view is set, or Android throws
		// an exception.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_webview);
		super.onCreate(savedInstanceState);
		readContentExtra();
		// bindViews must run before setupWebView, which dereferences webView.
		bindViews();
		setupWebView();
	}
	
	private void readContentExtra() {
		Intent intent = getIntent();
		if (null != intent && intent.hasExtra("CONTENT_VALUE")) {
			content = this.getIntent().getExtras().getString("CONTENT_VALUE");
		}
	}
	
	private void setupWebView() {
		if (!TextUtils.isEmpty(content)) {
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSaveFormData(false);
			webView.getSettings().setSavePassword(false);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setLightTouchEnabled(true);
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			// The page reaches JsFormBridge as "methodCallHandler"; JavaScript is enabled above so
			// the page script can call it.
			webView.addJavascriptInterface(new JsFormBridge(this, this, content), "methodCallHandler");
			webView.loadUrl("file:///android_asset/tickets.html");
			webView.setWebViewClient(new WebPageClient(this));
		}
	}

	protected void bindViews() {
		webView = (WebView) super.findViewById(R.id.wait_web_view);
	}

	public void exit(View view) {
		this.finish();
	}
	
	@Override
	protected void onDestroy() {
		  if (webView != null) {
		    try {
		    	webView.getSettings().setBuiltInZoomControls(true);
		    	webView.setVisibility(View.GONE);

				ViewGroup parent = (ViewGroup) webView.getParent();
				if (parent != null) {
					parent.removeView(webView);
				}
		    	webView.removeAllViews();
		      //remove all the view from parent
		      ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
		      webView.destroy();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    	
		    }
		  }
		  super.onDestroy();
		  
		  // The dialog is dismissed only while it is showing, and only then is the field cleared.
		  if(progressDialog != null) {
			  if (progressDialog.isShowing()) {
				  progressDialog.dismiss();
				  progressDialog = null;
			  }
		  }
		  
	}
	
	@Override  
	protected void onNewIntent(Intent intent) {  
	    super.onNewIntent(intent);  
	    // Replacing the stored intent makes later getIntent calls return the newest one.
	    this.setIntent(intent);  
	} 
}
