/*
 * Starts a background load when opened. onCreate sets the layout, reads the optional "text" extra
 * and binds the loading image. If the network check passes, it then runs loadRunnable on a new
 * thread behind a cancelable progress dialog. CaptchaHandler and CaptchaLoadTask receive this
 * activity at construction.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.renviza.soltezo.remote.SystemApi;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;

@SuppressLint("HandlerLeak")
public class WicketActivity extends BaseActivity {
	ImageView loadingImage;
	String barcodeBase64 = "";
	/**
	 * Stays empty when the intent has no "text" extra.
	 */
	String text = "";
	Handler handler = new CaptchaHandler(this);
	Runnable loadRunnable = new CaptchaLoadTask(this);
	SystemApi dataHelper;
	ProgressDialog progressDialog;

	private void readIntentData() {
		dataHelper = new SystemApi(this);

		Bundle extra = getIntent().getExtras();
		if (null != extra) {
			if (extra.containsKey("text"))
				text = extra.getString("text");
		}
	}

	private void bindViews() {
		loadingImage = (ImageView) this.findViewById(R.id.loading_image);
	}

	private void startLoading() {
		// No dialog or thread is started when checkNetwork returns false.
		if (NetworkUtil.checkNetwork(this, true)) {
			progressDialog = ProgressDialog.show(WicketActivity.this, null, getString(R.string.my_ticket_get_wicket));
			progressDialog.setCancelable(true);
			new Thread(loadRunnable).start();
		}
	}

	public void exit(View view) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_wicket);
		// readIntentData and bindViews run before startLoading, so dataHelper, text and
		// loadingImage are assigned before the background thread starts.
		readIntentData();
		bindViews();

		startLoading();
	}
}
