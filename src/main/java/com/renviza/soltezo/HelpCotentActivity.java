/*
 * Shows one help article, chosen by the serverId extra. bindViews first looks the article up in
 * the local database. If it has contents, showContent renders it at once; otherwise loadFromServer
 * shows a progress dialog and starts loadTask in a background thread. HelpContentHandler receives
 * that thread's results.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.renviza.soltezo.database.HelpInfoRepository;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.HelpInfo;

public class HelpCotentActivity extends BaseActivity {

	private TextView titleText;
	private WebView contentView;
	
	private HelpInfoRepository helpInfoDao;
	int serverId = 0;
	
	ProgressDialog progressDialog;
	
	Runnable loadTask = new HelpContentLoadRunnable(this);
	Handler handler = new HelpContentHandler(this);

	private void initData() {
		helpInfoDao = new HelpInfoRepository(this);
		Bundle bundle = getIntent().getExtras();
		// Without the extra, serverId stays 0, and the lookup uses 0.
		if (bundle != null && bundle.containsKey("serverId")) {
			this.serverId = bundle.getInt("serverId");
		}
	}

	private void bindViews() {
		this.titleText = (TextView) findViewById(R.id.help_title);
		contentView = (WebView) findViewById(R.id.help_content);
		contentView.setBackgroundColor(Color.TRANSPARENT);
		// An article that is missing or has empty contents counts as not stored, so both cases
		// fetch from the server.
		HelpInfo item = helpInfoDao.findByServerId(this.serverId);
		if (item == null || TextUtils.isEmpty(item.getContents())) {
			loadFromServer();
		} else {
			showContent();
		}
		
	}

	final void showContent() {
		// Reads the row again on each call, so it shows whatever is stored at that moment; if
		// there are still no contents, the title and page stay blank.
		HelpInfo item = helpInfoDao.findByServerId(this.serverId);
		if (item != null && !TextUtils.isEmpty(item.getContents())) {
			titleText.setText(item.getTitle());
			// A null base URL means relative links in the HTML have nothing to resolve against.
			contentView.loadDataWithBaseURL(null, item.getContents(), "text/html", "utf-8", null);
		}
		
	}
	private void loadFromServer() {
		// Offline, nothing is fetched and the page stays empty.
		if (NetworkUtil.isNetworkAvailable(this, true)) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.tip_load_data));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			new Thread(loadTask).start();
		}
	}
	public void exit(View source) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help_content);
		
		initData();
		bindViews();
	}
}
