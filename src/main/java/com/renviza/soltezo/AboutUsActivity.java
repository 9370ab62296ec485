/*
 * Shows the installed app's version name on an untitled about screen. onCreate sets the layout and
 * then calls showVersion, which gets the text from getVersionName and writes it into the version
 * view; exit closes the screen.
 */
package com.renviza.soltezo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renviza.util.BaseActivity;

public class AboutUsActivity extends BaseActivity {

  private TextView versionView;
  
  /**
   * 展示客户端版本信息
   */
  private void showVersion() {
    versionView = (TextView) findViewById(R.id.version);
    String version = getVersionName();
    versionView.setText(version);
  }
  
  /**
   * 读取客户端版本号
   */
  private String getVersionName() {
    String versionName = null;
    try {
      PackageManager packageManager = getPackageManager();
      // Flag 0 asks for no extra package details, since only versionName is read.
      PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
      versionName = packInfo.versionName;
    } catch (Exception e) {
      e.printStackTrace();
      // If the lookup throws, the error is logged and "1.0" is shown instead.
      versionName = "1.0";
    }
    return versionName;
  }
  
  public void exit(View v) {
    this.finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Must run before setContentView, because window features can't be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    setContentView(R.layout.activity_aboutus);
    
    showVersion();
  }

  
}
