/*
 * Shows a cancelable loading dialog on each page start and dismisses it when the page finishes.
 * Every link is kept inside the same WebView.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The null check covers onPageFinished arriving before any onPageStarted has set a dialog.
        if (activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every page start, redirects included, replaces the field with a new dialog, after
        // closing the one it held.
        if (activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.progressDialog = ProgressDialog.show(this.activity, null, this.activity.getString(R.string.text_web_loading));
        this.activity.progressDialog.setCancelable(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
