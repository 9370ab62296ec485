/*
 * Hides the agreement screen's progress bar once the WebView reports that a page has finished
 * loading, then passes the event to the base WebViewClient.
 */
package com.renviza.soltezo;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreeMentPageClient extends WebViewClient
{
  final AgreeMentActivity activity;

  AgreeMentPageClient(AgreeMentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    this.activity.progressBar.setVisibility(View.GONE);
    super.onPageFinished(view, url);
  }
}
