/*
 * Builds the "more" menu screen, which routes each tapped row to another screen or action.
 * onCreate inflates the layout, creates the MemberService, looks up the row views and registers
 * this activity as their single click listener. initViews and goMyTicket read the static
 * MainActivity.loginState, and logout resets it along with MainActivity.currentUser, so other
 * screens see the change. The update check shows a progress dialog and runs updateTask on a
 * background thread. The password-change screen is started with request code 1011, and
 * onActivityResult closes this screen when that request returns RESULT_OK.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renviza.soltezo.dialog.PasswordDialog;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.util.AccountUtil;
import com.renviza.util.ActivityStack;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;

public class MoreActivity extends BaseActivity implements OnClickListener {

	String enteredPassword = "";
	private RelativeLayout helpLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout adviceLayout;
	private RelativeLayout logoutLayout;
	private RelativeLayout userLayout;
	private RelativeLayout passwordLayout;
	private RelativeLayout exitLayout;
	private TextView statusText;
	private ImageView adviceArrow;
	private ImageView userArrow;
	private ImageView logoutArrow;
	Thread updateThread;
	ProgressDialog progressDialog;
	MemberService memberService;

	/**
	 * Each of these objects is built with this activity. updateTask is the body of the daemon
	 * thread started from the update row in onClick.
	 */
	Runnable verifyTask = new PasswordVerifyRunnable(this);
	Runnable updateTask = new CheckUpdateRunnable(this);
	Handler handler = new MoreMessageHandler(this);

	private void initHelper() {
		memberService = new MemberService(this);
	}

	private void initViews() {
		helpLayout = (RelativeLayout) this
				.findViewById(R.id.layout_more_helper);
		aboutLayout = (RelativeLayout) this
				.findViewById(R.id.layout_more_about_us);
		updateLayout = (RelativeLayout) this
				.findViewById(R.id.layout_more_update);
		adviceLayout = (RelativeLayout) this
				.findViewById(R.id.layout_more_advice);
		logoutLayout = (RelativeLayout) this
				.findViewById(R.id.layout_more_logout);
		userLayout = (RelativeLayout) this.findViewById(R.id.layout_user);
		passwordLayout = (RelativeLayout) this
				.findViewById(R.id.layout_password);
		exitLayout = (RelativeLayout) this.findViewById(R.id.layout_more_exit);

		statusText = (TextView) this.findViewById(R.id.txt_more_logouttext);

		adviceArrow = (ImageView) this.findViewById(R.id.line_up);
		userArrow = (ImageView) this.findViewById(R.id.line_mid);
		logoutArrow = (ImageView) this.findViewById(R.id.line_down);

		// Member-only rows, arrows and changed row backgrounds appear only when loginState is
		// exactly 1. Any other value keeps the layout's own defaults.
		if (MainActivity.loginState == 1) {
			adviceLayout.setVisibility(View.VISIBLE);
			userLayout.setVisibility(View.VISIBLE);
			passwordLayout.setVisibility(View.VISIBLE);
			statusText.setText(R.string.login_out);
			adviceArrow.setVisibility(View.VISIBLE);
			userArrow.setVisibility(View.VISIBLE);
			helpLayout.setBackgroundResource(R.drawable.list_holo_up);
			logoutLayout.setBackgroundResource(R.drawable.list_holo_down);
			logoutArrow.setVisibility(View.VISIBLE);
		}
	}

	private void setListeners() {
		helpLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		adviceLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		exitLayout.setOnClickListener(this);
	}

	public void goBuyTickets(View v) {
		Intent it = new Intent().setClass(this, SearchTicketActivity.class);
		startActivity(it);
		finish();
	}

	public void goHistory(View v) {
		Intent it = new Intent().setClass(this, BuyTicketListActivity.class);
		startActivity(it);
		finish();
	}

	public void goHome(View v) {
		finish();
	}

	/**
	 * Both branches finish this screen, so going back from the next screen does not return here.
	 */
	public void goMyTicket(View v) {
		if (MainActivity.loginState == 1) {
			Intent it = new Intent().setClass(this, MyTicketActivity.class);
			startActivity(it);
			finish();
		} else {
			Intent it = new Intent().setClass(this, LoginActivity.class);
			startActivity(it);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1011 is the request code used for UpdatePassWordActivity in onClick, so this screen
		// closes only after a password change reports RESULT_OK.
		if (resultCode == RESULT_OK && requestCode == 1011) {
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		switch (v.getId()) {
		case R.id.layout_user:
			// With no current user the screen just closes. With password protection on, the
			// PasswordDialog's dismiss listener takes over instead of opening UserActivity
			// directly.
			if (MainActivity.currentUser != null) {
				if (AccountUtil.isPasswordProtected(this)) {
					PasswordDialog dialog = new PasswordDialog(this);
					dialog.show();
					dialog.setOnDismissListener(new PasswordDismissListener(this, dialog));
				} else {
					startActivity(new Intent(this, UserActivity.class));
				}
			} else {
				finish();
			}
			break;
		case R.id.layout_password:
			it.setClass(this, UpdatePassWordActivity.class);
			startActivityForResult(it, 1011);
			break;
		case R.id.layout_more_advice:
			it.setClass(this, AdviceActivity.class);
			startActivity(it);
			break;
		case R.id.layout_more_helper:
			it.setClass(this, HelpActivity.class);
			startActivity(it);
			break;
		case R.id.layout_more_about_us:
			it.setClass(this, AboutUsActivity.class);
			startActivity(it);
			break;
		case R.id.layout_more_logout:

			// Logout clears both stored account flags and the static login fields that other
			// screens read before it opens the login screen.
			AccountUtil.setRememberAccount(this, false);
			AccountUtil.setAutoLogin(this, false);

			MainActivity.loginState = 0;
			MainActivity.currentUser = null;
			it.setClass(this, LoginActivity.class);
			startActivity(it);
			finish();
			break;
		case R.id.layout_more_update:
			if (NetworkUtil.isNetworkAvailable(this, true)) {
				// The dialog is shown before the thread starts. The daemon flag means this thread
				// does not keep the JVM alive on its own.
				this.progressDialog = new ProgressDialog(this);
				this.progressDialog.setMessage(this
						.getString(R.string.checking_update));
				this.progressDialog.show();
				updateThread = new Thread(updateTask);
				updateThread.setDaemon(true);
				updateThread.start();
			}
			break;
		case R.id.layout_more_exit:
			// All tracked activities are finished, and then the process is ended. The break after
			// it is never reached.
			ActivityStack.getInstance().finishAll();
			System.exit(0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.activity_more);
		initHelper();
		// initViews must run before setListeners, because setListeners uses the views that
		// initViews looks up.
		initViews();
		setListeners();
	}
}
