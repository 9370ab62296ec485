/*
 * Opens the page whose address comes in the URL_VALUE extra in a WebView with scripting, zoom, DOM
 * storage, databases and geolocation turned on. onCreate reads the extra and finds the views, and
 * loads the page only when an address is present; the view and chrome clients are given this
 * activity. Back walks the web history before closing, and onDestroy detaches the WebView and
 * destroys it.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renviza.util.BaseActivity;

public class BaiduWeatherActivity extends BaseActivity {
  
  private WebView webView;
  
  ProgressBar progressBar;

  String url;
  
  private void readUrl() {
    Intent intent = this.getIntent();
    // Without the extra, url stays null and loadPage does nothing, leaving a blank WebView.
    if (intent != null && intent.hasExtra("URL_VALUE")) {
      Bundle urlBundle = this.getIntent().getExtras();
      url = urlBundle.getString("URL_VALUE");
    }
  }
  
  /**
   * 界面初始化
   */
  private void initViews() {
    webView = (WebView) findViewById(R.id.web_view);
    progressBar = (ProgressBar) findViewById(R.id.progressbar);
  }
  
  /**
   * 加载传入的网页
   */
  private void loadPage() {
    if (!TextUtils.isEmpty(url)) {
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setSaveFormData(false);  
      webView.getSettings().setSavePassword(false);  
      webView.getSettings().setSupportZoom(true);      // 可以缩放
      webView.getSettings().setLightTouchEnabled(true);  // 激活即可（链接，选中），不必等到有焦点才可操作   
      webView.getSettings().setDefaultTextEncodingName("UTF-8");
      webView.getSettings().setAllowFileAccess(true);// 启用或禁止WebView访问文件数据
      webView.getSettings().setBuiltInZoomControls(true);  //设置显示缩放按钮
      webView.getSettings().setBlockNetworkImage(false);
      webView.getSettings().setBlockNetworkLoads(false);
      webView.getSettings().setDatabaseEnabled(true);
      
      // Geolocation data goes into the app-private "database" directory; mode 0 is
      // Context.MODE_PRIVATE.
      final String databasePath = this.getApplicationContext().getDir("database", 0).getPath();
      webView.getSettings().setGeolocationEnabled(true);
      webView.getSettings().setGeolocationDatabasePath(databasePath);
      webView.getSettings().setDomStorageEnabled(true);
      
      // LOAD_DEFAULT follows normal HTTP cache rules.
      webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  
      webView.loadUrl(url);
      webView.setWebViewClient(new BaiduWeatherWebViewClient(this));
     

    webView.setWebChromeClient( new BaiduWeatherChromeClient(this));


    }
  }
  
  @Override
  public void onBackPressed() {
    // Back moves within the web history first and closes the screen only when no earlier page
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
    
    readUrl();
    initViews();
    
    loadPage();
    
  }
  
  @Override
  protected void onDestroy() {
    if (webView != null) {
        webView.getSettings().setBuiltInZoomControls(true);
        // The WebView is hidden and taken out of its parent before destroy, since destroy expects
        // a view no longer attached to the window.
        webView.setVisibility(View.GONE);
        ViewGroup parentViewGroup = (ViewGroup) webView.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(webView);
        }
        webView.removeAllViews();
        ((ViewGroup)getWindow().getDecorView()).removeAllViews();
        webView.destroy();
    }
    super.onDestroy();
}
}
