/*
 * Shows the help topic list. Online, it shows a progress dialog and runs loadTask in a background
 * thread. Offline, showLocalItems fills the list from rows stored in the local database.
 * HelpItemClickListener handles taps on rows. The go* methods are navigation targets: some finish
 * this screen and some keep it on the stack.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.renviza.soltezo.database.HelpInfoRepository;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.HelpInfo;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

	private ListView listView;

	List<HelpInfo> helpItems;
	private HelpInfoRepository helpInfoDao;

	ProgressDialog progressDialog;

	Runnable loadTask = new HelpLoadRunnable(this);
	Handler handler = new HelpHandler(this);

	private void initData() {
		helpItems = new ArrayList<HelpInfo>();
		helpInfoDao = new HelpInfoRepository(this);

	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.help_list);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new HelpItemClickListener(this));
	}

	/**
	 * The offline fallback happens only here; if the background load fails, nothing in this method
	 * shows the local rows.
	 */
	private void loadHelpItems() {
		if (NetworkUtil.isNetworkAvailable(this, true)) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.tip_load_help_list));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			new Thread(loadTask).start();
		} else {
			showLocalItems();
		}
	}

	/**
	 * Loads rows with IS_DELETE=0 and then inserts a fixed entry at index 0. That entry has local
	 * and server ids of 0 and the title "购票注意事项", so position 0 always holds it, even when the
	 * table is empty.
	 */
	final void showLocalItems() {
		this.helpItems = helpInfoDao.queryRaw(" where IS_DELETE=0 ", new Object[0]);
		HelpInfo headItem = new HelpInfo();
		headItem.setLocalId(0L);
		headItem.setServerId(0);
		headItem.setTitle("购票注意事项");
		headItem.setIsDelete(false);
		helpItems.add(0, headItem);
		com.renviza.soltezo.adapter.HelpAdapter adapter = new com.renviza.soltezo.adapter.HelpAdapter(this, helpItems);
		this.listView.setAdapter(adapter);

	}

	public void exit(View source) {
		finish();
	}

	public void goBuyTickets(View source) {
		Intent intent = new Intent().setClass(this, SearchTicketActivity.class);
		startActivity(intent);
		finish();
	}

	public void goHistory(View source) {
		Intent intent = new Intent().setClass(this, BuyTicketListActivity.class);
		startActivity(intent);
		finish();
	}

	public void goHome(View source) {
		Intent intent = new Intent().setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Unlike goBuyTickets, goHistory and goHome, this does not finish, so back returns to the help
	 * list.
	 */
	public void goMore(View source) {
		Intent intent = new Intent().setClass(this, MoreActivity.class);
		startActivity(intent);
	}

	public void goMyTicket(View source) {
		// Only loginState 1 opens the ticket list; any other value sends the user to log in.
		if (MainActivity.loginState == 1) {
			Intent intent = new Intent().setClass(this, MyTicketActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent().setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help);
		initData();
		bindViews();
		bindListeners();
		loadHelpItems();
	}

}
