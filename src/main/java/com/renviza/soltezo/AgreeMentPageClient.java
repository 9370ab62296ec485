package com.renviza.soltezo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreeMentPageClient extends WebViewClient
{
  final AgreeMentActivity activity;

  AgreeMentPageClient(AgreeMentActivity paramAgreeMentActivity)
  {
    this.activity = paramAgreeMentActivity;
  }

  /**
   * This is the only callback overridden, so the progress bar is hidden only when a page finishes.
   */
  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    this.activity.progressBar.setVisibility(8);
    super.onPageFinished(paramWebView, paramString);
  }
}
