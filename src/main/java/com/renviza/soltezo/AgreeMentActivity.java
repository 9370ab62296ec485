/*
 * Shows the agreement page, whose address comes from a string resource, in a WebView whose page
 * client is given this activity. Back steps through the WebView's history before closing the
 * screen.
 */
package com.renviza.soltezo;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renviza.util.BaseActivity;

public class AgreeMentActivity extends BaseActivity {
  
  private WebView webView;
  
  ProgressBar progressBar;
  
  /**
   * 界面初始化
   */
  private void initViews() {
    webView = (WebView) findViewById(R.id.web_view);
    progressBar = (ProgressBar) findViewById(R.id.progressbar);
  }
  
  /**
   * 加载协议页面
   */
  private void loadAgreement() {
    String url = getString(R.string.url_agree_ment);
    webView.loadUrl(url);
    webView.setWebViewClient(new AgreeMentPageClient(this));
  }
  
  @Override
  public void onBackPressed() {
    // Back moves within the web history first, and the screen closes only when no earlier page
    // exists.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      this.finish();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    setContentView(R.layout.activity_web);
    
    initViews();
    
    loadAgreement();
    
  }
  
}
