/*
 * Keeps navigation inside the activity's WebView and hides the activity's progress bar once a page
 * finishes loading. Page start is left to the default handling.
 */
package com.renviza.soltezo;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaiduWeatherWebViewClient extends WebViewClient {

	final BaiduWeatherActivity activity;

	BaiduWeatherWebViewClient(BaiduWeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each followed link is loaded into this same view rather than being handed to another
		// app.
		view.loadUrl(url);
		return false;
	}
}
