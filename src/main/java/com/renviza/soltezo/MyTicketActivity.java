/*
 * Lists the user's ticket orders from the local ticket database, one row per order, and filters
 * them by a status label and a period label. initViews works out the identity to query, a
 * certificate number plus a phone fragment, from intent extras, the current user, LoginActivity's
 * query fields or a saved account. loadTickets then starts a thread that runs a server sync
 * followed by a local query task. The query tasks post what 0 with a list, what -1 or what 1 to
 * handler. The handler passes the list to fillTickets, which totals each order's seat rows, and
 * then binds the result to the list view. The status and period menus only relabel their buttons;
 * the search button turns those labels into SQL conditions in reloadByFilter.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.renviza.soltezo.adapter.OrderListAdapter;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.database.UserInfoRepository;
import com.renviza.soltezo.remote.TicketRemoteSync;
import com.renviza.soltezo.remote.TicketSyncer;
import com.renviza.soltezo.util.AccountUtil;
import com.renviza.util.BaseActivity;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.LogUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.TicketInfo;
import com.soltezo.greendao.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the ticket orders of the user, filtered by status and period.
 */
public class MyTicketActivity extends BaseActivity {

	/**
	 * Day window for reloadByFilter: 7, 15, 30 or 90, or -1 when the period label is not one of
	 * the four known labels.
	 */
	private long rangeDays = 7;
	/**
	 * 0 means every status and -1 means the abnormal status group. Other values are compared
	 * directly with TKORDER_STATUS.
	 */
	private int statusFilter = 0;
	String certNo = "";
	String telNo = "";
	/**
	 * Default button labels. reloadByFilter matches the button text against these exact strings.
	 */
	String statusText = "全部";
	String periodText = "一周内";
	boolean loading = false;
	/**
	 * All three local query tasks synchronize on this object, so their queries and messages never
	 * interleave.
	 */
	Object lock = new Object();
	/**
	 * Set when a row is tapped, just before MyTicketAssistActivity is started.
	 */
	public static TicketInfo selectedTicket;

	List<TicketInfo> ticketItems;
	ListView ticketList;
	Button statusButton;
	Button periodButton;
	ProgressDialog progressDialog;
	TicketRemoteSync orderHelper;
	TextView countText;
	Thread queryThread;

	TicketInfoRepository ticketDao;
	private UserInfoRepository userDao;
	private Button searchButton;

	TicketSyncer ticketLoader;
	/**
	 * Takes the results of the server syncs: LoadRecentTicketsRunnable, LoadTicketsRunnable and
	 * TicketQueryTask.
	 */
	Handler syncHandler = new TicketListHandler(this);

	/**
	 * 获取页码
	 */
	final int pageCount(int recordCount, int pageSize) {
		// Ceiling division with a minimum of one page. For example, 25 records at 10 per page
		// gives 25/10 = 2, plus 1 for the remainder of 5, so 3 pages. Any count up to the page
		// size, zero included, gives 1.
		int pageCount = 1;

		if (recordCount > pageSize) {
			pageCount = recordCount / pageSize;
			if (recordCount % pageSize > 0) {
				pageCount++;
			}
		}

		return pageCount;
	}

	private void initData() {
		ticketDao = new TicketInfoRepository(this);
		ticketItems = new ArrayList<TicketInfo>();
		userDao = new UserInfoRepository(this);
		ticketLoader = new TicketSyncer(this);
		orderHelper = new TicketRemoteSync(this);
	}

	/**
	 * Rebuilds ticketItems from the given order heads, dropping null entries. Each head that has
	 * an order number gets its seat count, refund count and total price from that order's rows in
	 * the database. Heads without an order number are added unchanged.
	 */
	final void fillTickets(List<TicketInfo> ticketList) {

		if (ticketItems != null) {
			ticketItems.clear();
			ticketItems = null;
		}
		ticketItems = new ArrayList<TicketInfo>();

		if (ticketList != null) {
			for (TicketInfo t : ticketList) {

				if (t != null) {
					// 统计单子下车票信息
					if (!TextUtils.isEmpty(t.getTKOrderNo())) {
						// Grouping by TKSEAT returns one row per seat, so the size of this list is
						// the seat count stored with setTKCount.
						List<TicketInfo> orderTickets = ticketDao
								.queryRaw(
										" where TKORDER_NO = ? group by TKSEAT",
										new Object[] { t.getTKOrderNo() });

						if (orderTickets != null) {
							int size = orderTickets.size();
							float orderTotalPrice = 0;
							t.setTKCount(size);
							int refundCount = 0;
							// The status is read once before the loop, so every seat in the order
							// is checked against the head's original status even after the head is
							// set to 3.
							int orderStatus = t.getTKOrderStatus();
							for (int j = 0; j < size; j++) {
								TicketInfo oT = orderTickets.get(j);
								if (oT != null
										&& (oT.getTKOrderStatus() == 4 || oT
												.getTKOrderStatus() == 11)) {
									refundCount++;
								}
								// The insurance fee may be a comma-separated list. For example,
								// "2,3" adds 5 and "2" adds 2. A fee that is not a number makes
								// parseFloat throw out of fillTickets.
								float insuranceFee = 0;
								if (oT != null
										&& !TextUtils.isEmpty(oT.getTKInsFee())) {
									if (oT.getTKInsFee().contains(",")) {
										String[] fees = oT.getTKInsFee().split(
												",");
										for (String fee : fees) {
											insuranceFee += Float
													.parseFloat(fee);
										}
									} else {
										insuranceFee += Float.parseFloat(oT
												.getTKInsFee());
									}
								}
								orderTotalPrice += Float.valueOf(oT
										.getTKPrice());
								// The total is each seat's price plus its fees. For example, two
								// seats at 50 with fees "2,3" and none give 50 + 5 + 50 = 105.
								orderTotalPrice += insuranceFee;

								// An order in status 6, 8 or 1 whose last operation is more than
								// 10 minutes old (600000 ms) is set to 3. Every seat row is also
								// written back to the database.
								if (orderStatus == 6
										|| orderStatus == 8
										|| orderStatus == 1) {
									// 审核超时取单子上的状态
									if (System.currentTimeMillis()
											- DateTimeUtils
													.parseDateTimeOrZero(t
															.getTKOpTime()) > 10 * 60 * 1000) {
										t.setTKOrderStatus(3);
										oT.setTKOrderStatus(3);
										ticketDao.update(oT);
									}
								}
							}

							// If every seat was refunded (status 4 or 11), TKRefund is set to 0 to
							// mark a whole-order refund. A partial refund stores the refunded
							// count, for example 1 of 3. With no refunds the field is left as
							// loaded.
							if (refundCount > 0 && refundCount == size) {
								// 整单退
								t.setTKRefund(0);
							} else {
								if (refundCount > 0) {
									t.setTKRefund(refundCount);
								}
							}
							t.setTKTotalPrice(orderTotalPrice);
						}
					}

					ticketItems.add(t);
				}
			}
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		ticketList = (ListView) this.findViewById(R.id.listview_tickets);
		countText = (TextView) this.findViewById(R.id.txt_list_count);
		statusButton = (Button) this.findViewById(R.id.status_button);
		periodButton = (Button) this.findViewById(R.id.period_button);
		searchButton = (Button) this.findViewById(R.id.m_search);

		// 处理跳转
		Intent intent = this.getIntent();
		if (intent.hasExtra("status") || intent.hasExtra("strCerNo") && intent.hasExtra("strTelNo")) {
			// The "status" extra only changes the status label. A certificate and phone number are
			// taken only when both extras are present; an intent with neither takes them below.
			if (intent.hasExtra("status")) {
				// With only the status extra, certNo and telNo keep their empty defaults.
				statusText = "售票提交";
				statusButton.setText(statusText);
			} else if (intent.hasExtra("strCerNo")
					&& intent.hasExtra("strTelNo")) {
				certNo = intent.getStringExtra("strCerNo");
				telNo = intent.getStringExtra("strTelNo");
			}
		} else {
			// 已登录用户
			if (MainActivity.currentUser != null) {
				certNo = MainActivity.currentUser.getCerNo();
				String mobile = MainActivity.currentUser.getMobile();
				// Only the last four digits are kept; a mobile ending in 1234 gives "1234". The
				// queries then match these digits with LIKE against any part of TKCUST_TEL. A
				// mobile shorter than four characters makes substring throw.
				telNo = mobile.substring(mobile.length() - 4, mobile.length());
			} else {
				certNo = LoginActivity.queryCertNo;
				telNo = LoginActivity.queryTelNo;

				if (TextUtils.isEmpty(certNo) || TextUtils.isEmpty(telNo)) {
					// When LoginActivity has no query identity, the saved account is looked up in
					// the local user table. A match also sets the static login state, and telNo
					// becomes the full mobile rather than the last four digits.
					String[] account = AccountUtil.getSavedAccount(this);
					if (account.length > 0) {
						LogUtil.log(null, account[0]);
						UserInfo user = userDao.findByCodeAndPassword(
								account[0], account[1]);
						if (user != null) {
							certNo = user.getCerNo();
							telNo = user.getMobile();
							LogUtil.log(null, certNo);
							LogUtil.log(null, telNo);
							MainActivity.loginState = 1;
							MainActivity.currentUser = user;
						}
					}
				}
			}
		}

		if (NetworkUtil.isNetworkAvailable(this, true)) {
			this.loadTickets();
		} else {
			// With no network, what 1 makes the handler show the network-error toast and the
			// empty-list background.
			this.handler.sendEmptyMessage(1);
		}
	}

	/**
	 * 加载车票
	 */
	private void loadTickets() {
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.ticket_loading));
		progressDialog.setCancelable(true);

		// Any query thread still running is interrupted before a new one replaces it.
		if (queryThread != null && queryThread.isAlive()) {
			queryThread.interrupt();
		}

		// 如不是登录用户,只获取"半月内"的车票.
		if (MainActivity.loginState != 0) {
			// A member syncs recent orders and then lists the last 7 days by server customer id. A
			// guest has both labels reset, so a later search uses the 15-day window that the
			// guest's query applies.
			queryThread = new Thread(syncThenLoad(new LoadRecentTicketsRunnable(this), loadRecentTask));
			queryThread.start();
		} else {
			statusText = "全部";
			statusButton.setText(statusText);
			periodText = "半月内";
			periodButton.setText(periodText);
			queryThread = new Thread(syncThenLoad(new TicketQueryTask(this), loadHalfMonthTask));
			queryThread.start();
		}
	}

	/**
	 * The server sync stores its orders first, so the local load then lists them.
	 */
	private static Runnable syncThenLoad(final Runnable sync, final Runnable load) {
		// Both steps run in order on the caller's thread. If sync throws, load does not run and no
		// message reaches the handler.
		return new Runnable() {
			@Override
			public void run() {
				sync.run();
				load.run();
			}
		};
	}

	/**
	 * 加载任务
	 */
	Runnable loadAllTask = new Runnable() {
		@Override
		public void run() {
			synchronized (lock) {
				List<TicketInfo> loadedTicketItems = null;
				Message msg = Message.obtain();
				try {
					// Matches the certificate number and any phone containing telNo, with no time
					// limit. It returns one row per order number, newest order first.
					loadedTicketItems = MyTicketActivity.this.ticketDao
							.queryRaw(" where IS_DELETE<>1 and CUST_CER_NO = ? and TKCUST_TEL like ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
									new Object[] { certNo, "%" + telNo + "%" });
					if (loadedTicketItems != null
							&& loadedTicketItems.size() > 0) {
						msg.what = 0;
						msg.arg1 = 1;
						msg.arg2 = 1;
						msg.obj = loadedTicketItems;
						
						//初始化全局变量
						TicketApplication app = (TicketApplication) getApplication();
						// The same list object goes to the application and to the handler, so the
						// fields that fillTickets later sets on these orders are also visible
						// through the application.
						app.setTicketItems(loadedTicketItems);
					} else {
						msg.what = -1;
					}
				} catch (Exception e) {
					msg.what = -1;
				}
				MyTicketActivity.this.handler.sendMessage(msg);
			}
		}
	};

	Runnable loadRecentTask = new Runnable() {
		@Override
		public void run() {
			synchronized (lock) {
				List<TicketInfo> loadedTicketItems = null;
				Message msg = Message.obtain();
				try {
					loadedTicketItems = MyTicketActivity.this.ticketDao
							.queryRaw(
									" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*7) and CUST_ID = ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
									new Object[] { String.valueOf(MainActivity.currentUser
											.getServerId()) });
					if (loadedTicketItems != null
							&& loadedTicketItems.size() > 0) {
						msg.what = 0;
						msg.arg1 = 1;
						msg.arg2 = 1;
						msg.obj = loadedTicketItems;
						
						//初始化全局变量
						TicketApplication app = (TicketApplication) getApplication();
						app.setTicketItems(loadedTicketItems);
					} else {
						msg.what = -1;
					}
				} catch (Exception e) {
					msg.what = -1;
				}
				MyTicketActivity.this.handler.sendMessage(msg);
			}
		}
	};

	Runnable loadHalfMonthTask = new Runnable() {
		@Override
		public void run() {
			synchronized (lock) {
				Message msg = Message.obtain();
				List<TicketInfo> loadedTicketItems = new ArrayList<TicketInfo>();
				try {
						loadedTicketItems = MyTicketActivity.this.ticketDao
							.queryRaw(" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*15)  and CUST_CER_NO = ? and TKCUST_TEL like ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
									new Object[] { certNo, "%" + telNo + "%" });

					if (loadedTicketItems != null
							&& loadedTicketItems.size() > 0) {
						msg.what = 0;
						msg.arg1 = 1;
						msg.arg2 = 1;
						msg.obj = loadedTicketItems;

						//初始化全局变量
						TicketApplication app = (TicketApplication) getApplication();
						app.setTicketItems(loadedTicketItems);
					} else {
						msg.what = -1;
					}
				} catch (Exception e) {
					// An exception in this task reports what 1, the network-error case, rather
					// than -1.
					msg.what = 1;
				}
				MyTicketActivity.this.handler.sendMessage(msg);
			}
		}
	};
	
	/**
	 * 消息处理
	 */
	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {

			// Every message first closes the progress dialog left by loadTickets or the search
			// button.
			if (progressDialog != null) {
				progressDialog.cancel();
				progressDialog = null;
			}

			switch (msg.what) {
			case -1:
				// 异常提示
				Toast.makeText(MyTicketActivity.this, R.string.read_data_error,
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(MyTicketActivity.this, R.string.network_error,
						Toast.LENGTH_SHORT).show();
				// setBackground(Drawable) needs API 16, so older devices use the resource-id form.
				if (Build.VERSION.SDK_INT >= 16) {
					ticketList.setBackground(MyTicketActivity.this.getResources()
							.getDrawable(R.drawable.txt_list_bg));
				} else {
					ticketList.setBackgroundResource(R.drawable.txt_list_bg);
				}
				break;
			case 0:
				List<TicketInfo> loadTickets = (List<TicketInfo>) msg.obj;
				// An empty result leaves ticketItems as it was, so the count below still reflects
				// the previous load.
				if (loadTickets == null || loadTickets.size() == 0) {
					ticketList
							.setBackgroundResource(R.drawable.txt_ticket_list_bg);
				} else {
					fillTickets(loadTickets);
				}

				if (ticketItems.size() > 0) {
					countText.setText(String.valueOf(ticketItems.size()));

					OrderListAdapter adapter = new OrderListAdapter(
							MyTicketActivity.this, ticketItems);
					ticketList.setAdapter(adapter);
					ticketList.setVisibility(View.VISIBLE);
				} else {
					countText.setText("0");
					ticketList
							.setBackgroundResource(R.drawable.txt_ticket_list_bg);
					ticketList.setAdapter(null);
					ticketList.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Handles UI events.
	 */
	private void setListeners() {
		ticketList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Intent intent = new Intent(MyTicketActivity.this,
						MyTicketAssistActivity.class);

				// The order is found by the order number shown in the tapped row, not by its
				// position. If no order matches, nothing starts and selectedTicket keeps its old
				// value.
				String orderNo = ((TextView) view.findViewById(R.id.value_code))
						.getText().toString();
				TicketInfo item = null;
				for (TicketInfo t : ticketItems) {
					if (t == null || t.getTKOrderNo() == null) {
						continue;
					}

					if (t.getTKOrderNo().equals(orderNo)) {
						item = t;
						selectedTicket = item;
						break;
					}
				}
				if (item != null) {
					intent.putExtra("ORDER_NO", orderNo);
					startActivity(intent);
				}
			}
		});

		// 查询按钮
		searchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The filter buttons stay unclickable until the next onWindowFocusChanged call,
				// which the progress dialog's focus change triggers.
				statusButton.setClickable(false);
				periodButton.setClickable(false);
				progressDialog = ProgressDialog.show(MyTicketActivity.this,
						null, getString(R.string.ticket_loading));
				progressDialog.setCancelable(true);
				// 根据不同条件筛选; a member's newer orders are fetched first, then the handler filters
				if (MainActivity.loginState != 0) {
					new Thread(new LoadTicketsRunnable(MyTicketActivity.this)).start();
				} else {
					// A guest is filtered synchronously on the UI thread, so the dialog can be
					// dismissed right after reloadByFilter returns.
					reloadByFilter();
					progressDialog.dismiss();
				}
			}
		});

		statusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View btn) {
				PopupMenu menu = new PopupMenu(MyTicketActivity.this, btn);
				menu.getMenuInflater().inflate(R.menu.status_menu,
						menu.getMenu());
				menu.setOnMenuItemClickListener(new OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Choosing a status only changes the button text, and nothing is queried
						// until the search button is tapped. Returning false reports that the
						// click was not handled here.
						switch (item.getItemId()) {
						case R.id.status_all:
							MyTicketActivity.this.statusButton.setText("全部");
							break;
						case R.id.status_selling_submit:
							MyTicketActivity.this.statusButton.setText("售票提交");
							break;
						case R.id.status_paying:
							MyTicketActivity.this.statusButton.setText("支付申请");
							break;
						case R.id.status_payed:
							MyTicketActivity.this.statusButton.setText("已支付");
							break;
						case R.id.status_selled:
							MyTicketActivity.this.statusButton.setText("已出票");
							break;
						case R.id.status_refunding:
							MyTicketActivity.this.statusButton.setText("退票申请");
							break;
						case R.id.status_refunded:
							MyTicketActivity.this.statusButton.setText("已退票");
							break;
						case R.id.status_cancel:
							MyTicketActivity.this.statusButton.setText("已作废");
							break;
						case R.id.status_error:
							MyTicketActivity.this.statusButton.setText("异常");
							break;
						default:
							break;
						}
						return false;
					}
				});
				menu.show();
			}
		});

		periodButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View btn) {
				PopupMenu menu = new PopupMenu(MyTicketActivity.this, btn);
				menu.getMenuInflater().inflate(R.menu.period_menu,
						menu.getMenu());
				menu.setOnMenuItemClickListener(new OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getItemId()) {
						case R.id.period_seven:
							MyTicketActivity.this.periodButton.setText("一周内");
							break;
						case R.id.period_fifteen:
							MyTicketActivity.this.periodButton.setText("半月内");
							break;
						case R.id.period_thirty:
							MyTicketActivity.this.periodButton.setText("一月内");
							break;
						case R.id.period_more:
							MyTicketActivity.this.periodButton.setText("三月内");
							break;
						default:
							break;
						}
						return false;
					}
				});
				menu.show();
			}
		});
	}

	// 重新加载
	final void reloadByFilter() {
		// Maps the period label to a day count. Any other text gives -1.
		String period = periodButton.getText().toString();
		if (period.equals("一周内")) {
			rangeDays = 7;
		} else if (period.equals("半月内")) {
			rangeDays = 15;
		} else if (period.equals("一月内")) {
			rangeDays = 30;
		} else if (period.equals("三月内")) {
			rangeDays = 90;
		} else {
			rangeDays = -1;
		}

		// An unrecognised status label matches no branch, so statusFilter keeps its previous
		// value.
		String statusName = statusButton.getText().toString();
		if (statusName.equals("全部")) {
			statusFilter = 0;
		} else if (statusName.equals("售票提交")) {
			statusFilter = 6;
		} else if (statusName.equals("支付申请")) {
			statusFilter = 7;
		} else if (statusName.equals("已支付")) {
			statusFilter = 2;
		} else if (statusName.equals("已出票")) {
			statusFilter = 9;
		} else if (statusName.equals("已作废")) {
			statusFilter = 3;
		} else if (statusName.equals("退票申请")) {
			statusFilter = 10;
		} else if (statusName.equals("已退票")) {
			statusFilter = 4;
		} else if (statusName.equals("异常")) {
			statusFilter = -1;
		}

		try {
			ticketItems.clear();

			// 指定了状态和时间段
			if (statusFilter != 0
					&& rangeDays != -1
					&& statusFilter != -1) {

				List<TicketInfo> loadTickets = new ArrayList<TicketInfo>();

				String statusCondition = "";
				if (statusFilter == 2) {
					// Status 2 also matches 20.
					statusCondition = " and (TKORDER_STATUS = 2 or TKORDER_STATUS = 20)";
				} else {
					statusCondition = " and TKORDER_STATUS = " + statusFilter;
				}

				if (MainActivity.loginState != 0) {
					loadTickets = ticketDao
							.queryRaw(
									" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*"
											+ rangeDays + ") " + statusCondition
											+ " and CUST_ID = ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
									new Object[] { String.valueOf(MainActivity.currentUser
											.getServerId()) });
				} else {
					loadTickets = ticketDao
							.queryRaw(
									" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*"
											+ rangeDays
											+ ") "
											+ statusCondition
											+ " and CUST_CER_NO = ? and TKCUST_TEL like ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
									new Object[] { certNo, "%" + telNo + "%" });
				}

				if (loadTickets != null && loadTickets.size() > 0) {
					fillTickets(loadTickets);
				}

			} else {
				// 全部状态,指定了时间段
				if (statusFilter == 0 && rangeDays != -1) {
					List<TicketInfo> loadTickets = new ArrayList<TicketInfo>();

					if (MainActivity.loginState != 0) {
						loadTickets = ticketDao
								.queryRaw(
										" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*"
												+ rangeDays
												+ ")  and CUST_ID = ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
										new Object[] { String.valueOf(MainActivity.currentUser
												.getServerId()) });
					} else {
						loadTickets = ticketDao
								.queryRaw(
										" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*"
												+ rangeDays
												+ ")  and CUST_CER_NO = ? and TKCUST_TEL like ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
										new Object[] { certNo, "%" + telNo + "%" });
					}

					if (loadTickets != null && loadTickets.size() > 0) {
						fillTickets(loadTickets);
					}
				}

				// 只指定了状态
				if (statusFilter != 0 && rangeDays == -1 && statusFilter != -1) {
					this.rangeDays = 90;

					List<TicketInfo> loadTickets = new ArrayList<TicketInfo>();

					String statusCondition = "";
					if (statusFilter == 2) {
						statusCondition = " and (TKORDER_STATUS = 2 or TKORDER_STATUS = 20)";
					} else {
						statusCondition = " and TKORDER_STATUS = " + statusFilter;
					}

					if (MainActivity.loginState != 0) {
						loadTickets = ticketDao
								.queryRaw(
										" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))>(24*60*60*"
												+ rangeDays
												+ ") "
												+ statusCondition
												+ " and CUST_ID = ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
										new Object[] { String.valueOf(MainActivity.currentUser
												.getServerId()) });
					} else {
						loadTickets = ticketDao
								.queryRaw(
										" where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))>(24*60*60*"
												+ rangeDays
												+ ") "
												+ statusCondition
												+ " and CUST_CER_NO = ? and TKCUST_TEL like ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
										new Object[] { certNo, "%" + telNo + "%" });
					}

					if (loadTickets != null && loadTickets.size() > 0) {
						fillTickets(loadTickets);
					}

				}

				// 仅指定了异常状态
				if (statusFilter == -1) {

					List<TicketInfo> loadTickets = new ArrayList<TicketInfo>();

					String whereClause;
					// The abnormal group is statuses 8, 5, 11, 12 and 13. A known period keeps
					// orders newer than that window; otherwise the query takes orders older than
					// 90 days.
					if (rangeDays != -1) {
						whereClause = " where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))<(24*60*60*"
								+ rangeDays + ") ";
					} else {
						rangeDays = 90;
						whereClause = " where IS_DELETE<>1 and (strftime('%s','now', 'localtime') - strftime('%s',TKOP_TIME))>(24*60*60*"
								+ rangeDays + ") ";
					}

					if (MainActivity.loginState != 0) {
						String statusCondition = " and TKORDER_STATUS in (8, 5, 11, 12, 13) and CUST_ID = ? group by TKORDER_NO order by ORDER_CREATE_TIME desc";
						loadTickets = ticketDao.queryRaw(whereClause
								+ statusCondition, new Object[] { String.valueOf(
										MainActivity.currentUser.getServerId()) });
					} else {
						loadTickets = ticketDao
								.queryRaw(
										whereClause
												+ " and TKORDER_STATUS in (8, 5, 11, 12, 13) and CUST_CER_NO = ? and TKCUST_TEL like ? group by TKORDER_NO order by ORDER_CREATE_TIME desc",
										new Object[] { certNo, "%" + telNo + "%" });
					}

					if (loadTickets != null && loadTickets.size() > 0) {
						fillTickets(loadTickets);
					}
				}
			}
			// The adapter is rebuilt even when nothing matched, which sets the count to 0 and
			// empties the list.
			countText.setText(String.valueOf(ticketItems.size()));
			OrderListAdapter adapter = new OrderListAdapter(
					MyTicketActivity.this, ticketItems);
			ticketList.setAdapter(adapter);
			ticketList.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// On any failure, the screen shows whatever ticketItems holds, and what -1 triggers
			// the read-error toast.
			countText.setText(String.valueOf(ticketItems.size()));
			ticketList.setAdapter(new OrderListAdapter(MyTicketActivity.this, ticketItems));
			handler.sendEmptyMessage(-1);
		}
	}

	public void goBuyTickets(View v) {
		// Each way out of the screen interrupts a running query thread first.
		if (this.queryThread != null && this.queryThread.isAlive()) {
			this.queryThread.interrupt();
		}
		Intent it = new Intent().setClass(this, SearchTicketActivity.class);
		startActivity(it);
		finish();
	}

	public void goHistory(View v) {
		if (this.queryThread != null && this.queryThread.isAlive()) {
			this.queryThread.interrupt();
		}
		Intent it = new Intent().setClass(this, BuyTicketListActivity.class);
		startActivity(it);
		finish();
	}

	public void goHome(View v) {
		if (this.queryThread != null && this.queryThread.isAlive()) {
			this.queryThread.interrupt();
		}
		finish();
	}

	public void goMore(View v) {
		if (this.queryThread != null && this.queryThread.isAlive()) {
			this.queryThread.interrupt();
		}
		Intent it = new Intent().setClass(this, MoreActivity.class);
		startActivity(it);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (this.queryThread != null && this.queryThread.isAlive()) {
			this.queryThread.interrupt();
		}

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_my_tickets);

		initData();
		initViews();
		setListeners();

	}

	@Override
	protected void onRestart() {
		// Recomputes the identity from the current user or LoginActivity's query fields, without
		// the saved-account fallback, and then reloads.
		if (MainActivity.currentUser != null) {
			certNo = MainActivity.currentUser.getCerNo();
			String mobile = MainActivity.currentUser.getMobile();
			telNo = mobile.substring(mobile.length() - 4, mobile.length());
		} else {
			certNo = LoginActivity.queryCertNo;
			telNo = LoginActivity.queryTelNo;
		}

		this.loadTickets();
		super.onRestart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		statusButton.setClickable(true);
		periodButton.setClickable(true);

		// If the progress dialog exists but is no longer showing, for example after the user
		// cancelled it, a query thread that is still alive is interrupted.
		if (progressDialog != null && !progressDialog.isShowing()
				&& queryThread != null && queryThread.isAlive()) {
			queryThread.interrupt();
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
