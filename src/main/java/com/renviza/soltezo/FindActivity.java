/*
 * Password recovery in two steps. find_button requires the account, name and ID number, then runs
 * findTask on workerThread. ok_button requires two matching new passwords, then runs resetTask on
 * the same thread field. Both show a cancellable progress dialog first, and FindHandler receives
 * the results. Starting either task interrupts any workerThread still alive, and exit does the
 * same before finishing.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renviza.soltezo.model.UserInfo;
import com.renviza.soltezo.remote.SystemApi;
import com.renviza.util.BaseActivity;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

public class FindActivity extends BaseActivity implements OnClickListener {

	TextView nameText;
	TextView idText;
	TextView accountText;
	TextView newPasswordText;
	private TextView confirmPasswordText;
	private Button findButton;
	private Button resetButton;
	LinearLayout formLayout;

	ProgressDialog progressDialog;
	UserInfo userInfo;
	/**
	 * Only the latest task is tracked; a new start interrupts the previous one instead of running
	 * both.
	 */
	private Thread workerThread;

	Runnable findTask = new FindQueryRunnable(this);
	Runnable resetTask = new FindCheckRunnable(this);
	Handler handler = new FindHandler(this);

	SystemApi systemApi;

	private void initServices() {
		systemApi = new SystemApi(this);
	}

	private void bindListeners() {
		this.findButton.setOnClickListener(this);
		this.resetButton.setOnClickListener(this);
	}

	private void bindViews() {
		nameText = (TextView) findViewById(R.id.user_name_edit);
		idText = (TextView) findViewById(R.id.cert_no_edit);
		accountText = (TextView) findViewById(R.id.user_id_edit);
		newPasswordText = (TextView) findViewById(R.id.new_pwd_edit);
		confirmPasswordText = (TextView) findViewById(R.id.confirm_pwd_edit);
		findButton = (Button) findViewById(R.id.find_button);
		resetButton = (Button) findViewById(R.id.ok_button);
		formLayout = (LinearLayout) findViewById(R.id.usr_form);
	}

	public void exit(View source) {
		if (workerThread != null && workerThread.isAlive()) {
			workerThread.interrupt();
		}
		finish();
	}

	@Override
	public void onClick(View source) {
		int id = source.getId();
		switch (id) {
		case R.id.find_button:
			// The fields are not trimmed, so a field holding only spaces counts as filled.
			if (accountText.getText().toString().equals("")
					|| nameText.getText().toString().equals("")
					|| idText.getText().toString().equals("")) {
				MessageUtil.showToast(this, getString(R.string.tip_user_empty), Toast.LENGTH_LONG);
			} else {
				if (NetworkUtil.isNetworkAvailable(this, true)) {
					progressDialog = ProgressDialog.show(this, null, getString(R.string.tip_find_pwd));
					progressDialog.setCancelable(true);
					if (workerThread != null && workerThread.isAlive()) {
						workerThread.interrupt();
					}
					workerThread = new Thread(findTask);
					workerThread.start();
				}
			}
			break;
		case R.id.ok_button:
			// Emptiness is checked before equality, so two empty fields get the empty-password
			// message, not the mismatch one.
			if (!newPasswordText.getText().toString().equals("")
					&& !confirmPasswordText.getText().toString().equals("")) {
				// The comparison is exact and untrimmed, so "abc" and "abc " do not match.
				if (newPasswordText.getText().toString().equals(confirmPasswordText.getText().toString())) {
					if (NetworkUtil.isNetworkAvailable(this, true)) {
						progressDialog = ProgressDialog.show(this, null,
								getString(R.string.tip_reset_pwd));
						progressDialog.setCancelable(true);
						if (workerThread != null && workerThread.isAlive()) {
							workerThread.interrupt();
						}
						workerThread = new Thread(resetTask);
						workerThread.start();
					}
				} else {
					MessageUtil.showToast(this, getString(R.string.tip_password_unequal), Toast.LENGTH_LONG);
				}
			} else {
				MessageUtil.showToast(this, getString(R.string.tip_new_pwd_empty), Toast.LENGTH_LONG);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// systemApi is created before the views, and bindViews must run before bindListeners,
		// because the listeners are set on the buttons it finds.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_find);
		initServices();
		bindViews();
		bindListeners();
	}
}
