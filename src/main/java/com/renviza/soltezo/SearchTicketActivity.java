/*
 * Shows the ticket search form. It fills the area and station fields from the most recent saved
 * search, starts a location client, and starts a background station sync on searchThread. The user
 * picks the area and the start and end stations through ChooseListActivity, which returns a
 * result, and picks the date and time from ListDialog pickers. On search, the chosen date is
 * range-checked, the form is saved over the latest history record (or as a new one when none
 * exists), and the criteria are passed as extras to SearchTicketResultActivity. The bottom-bar and
 * back handlers interrupt a still-running sync thread before leaving.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.renviza.soltezo.database.HistoryInfoRepository;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.dialog.ListDialog;
import com.renviza.soltezo.remote.StationQuery;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.BaseActivity;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.HistoryInfo;
import com.soltezo.greendao.StationInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener. onClick dispatches on the clicked view's id, and each field's
 * text view and its enclosing layout share one case, so tapping either opens the same picker.
 */
public class SearchTicketActivity extends BaseActivity implements OnClickListener {

	StationQuery stationQuery;
	private StationInfoRepository stationService; //站点数据服务
	private HistoryInfoRepository historyService; //历史记录数据服务
	/**
	 * Shown only in startStationSync and only after the network check passes, so it stays null
	 * when there is no network.
	 */
	ProgressDialog progressDialog; //进度栏
	/**
	 * Set in onCreate to today moved forward by TicketLimits.defaultOffsetDays; only its millis
	 * are read, to prefill the date field.
	 */
	private Calendar calendar; //当前日期时间
	private LocationClient locationClient = null;
	private BDLocationListener locationListener = null;

	private TextView areaText;
	private TextView startStationText;
	private TextView endStationText;
	/**
	 * Holds text from DateTimeUtils.formatDate. The search case appends " 23:59:59.000" and parses
	 * it back, so the text must stay in a form parseDateTimeMillis accepts.
	 */
	TextView dateText;
	TextView timeText;

	private Button searchButton;
	private Button mapButton;

	private RelativeLayout areaLayout;
	private RelativeLayout startStationLayout;
	private RelativeLayout endStationLayout;
	private RelativeLayout dateLayout;
	private RelativeLayout timeLayout;

	/**
	 * Records the last picker launched: 1 for area, 2 for start station, 3 for end station,
	 * matching the cases in onActivityResult. The search button resets it to 0.
	 */
	private int requestCode = 0;


	/**
	 * The latest saved search loaded by fillHistory. When present, a new search copies its local
	 * id, so the record is updated instead of a second one being added.
	 */
	private HistoryInfo history;
	List<StationInfo> stations; //所有的站点数据
	// 当前位置信息
	BDLocation location;

	/**
	 * Runs stationSyncRunnable. It stays null until a sync starts, which is why every interrupt
	 * checks it for null and isAlive first.
	 */
	private Thread searchThread;


	/**
	 * 初始化服务类和定位客户端
	 * **/
	private void initLocation() {
		// 初始化后台调用服务类
		stationService = new StationInfoRepository(this);
		historyService = new HistoryInfoRepository(this);
		stationQuery = new StationQuery(this);

		locationClient = new LocationClient(getApplicationContext());
		locationListener = new SearchLocationListener(this);

		// Asks for high-accuracy fixes with address data, GPS on and device direction off, with a
		// scan span of 10000. Fixes go to the SearchLocationListener built with this activity.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(10000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(false);
		option.setOpenGps(true);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		// start() comes before requestLocation(); the isStarted check keeps the request from going
		// to a client that has not started.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		}
	}

	/** 绑定视图 */
	private void bindViews() {
		// Must run after setContentView(R.layout.activity_search), because findViewById looks
		// these ids up in that layout.
		this.searchButton = (Button) this.findViewById(R.id.imgBtLeft);
		this.mapButton = (Button) this.findViewById(R.id.getLocation);

		this.areaText = (TextView) this.findViewById(R.id.TxtArea);
		this.startStationText = (TextView) this.findViewById(R.id.TxtStartStation);
		this.endStationText = (TextView) this.findViewById(R.id.TxtEndStation);
		this.dateText = (TextView) this.findViewById(R.id.TxtDate);
		this.timeText = (TextView) this.findViewById(R.id.TxtTime);

		this.areaLayout = (RelativeLayout) this.findViewById(R.id.layoutArea);
		this.startStationLayout = (RelativeLayout) this.findViewById(R.id.layoutStartStation);
		this.endStationLayout = (RelativeLayout) this.findViewById(R.id.layoutEndStation);
		this.dateLayout = (RelativeLayout) this.findViewById(R.id.layoutDate);
		this.timeLayout = (RelativeLayout) this.findViewById(R.id.layoutTime);
	}

	/**
	 * Copies the area and stations from the latest history record, if there is one; otherwise the
	 * layout's default texts stay. The date is set in every case from calendar. Needs
	 * historyService and the views, so it runs after initLocation and bindViews.
	 */
	private void fillHistory() {
		this.history = this.historyService.findLatest();
		if (this.history != null) {
			this.areaText.setText(this.history.getHisArea());
			this.startStationText.setText(this.history.getHisStartStation());
			this.endStationText.setText(this.history.getHisEndStation());
		}
		this.dateText.setText(DateTimeUtils.formatDate(this.calendar.getTimeInMillis()));
	}



	/**
	 * Registers this activity on each text view and on its enclosing layout, so a tap on either
	 * reaches the same onClick case.
	 */
	private void bindListeners() {
		// 查询按钮点击事件
		this.searchButton.setOnClickListener(this);
		//取前地址点击事件
		this.areaText.setOnClickListener(this);
		this.startStationText.setOnClickListener(this);
		this.endStationText.setOnClickListener(this);
		this.dateText.setOnClickListener(this);
		this.timeText.setOnClickListener(this);

		this.areaLayout.setOnClickListener(this);
		this.startStationLayout.setOnClickListener(this);
		this.endStationLayout.setOnClickListener(this);
		this.dateLayout.setOnClickListener(this);
		this.timeLayout.setOnClickListener(this);

		this.mapButton.setOnClickListener(this);
	}

	/**
	 * Both are built with this activity when the activity object is created. startStationSync runs
	 * the runnable on a new thread.
	 */
	Runnable stationSyncRunnable = new StationSyncRunnable(this);

	Handler handler = new StationSyncHandler(this);

	private void startStationSync() {
		this.stationService.getLastUpdateTime();
		// When the network check fails, no dialog is shown and no thread starts, so searchThread
		// keeps its earlier value. The dialog that is shown can be closed neither by back nor by
		// an outside touch.
		if (NetworkUtil.checkNetwork(this, true)) {
			this.progressDialog = ProgressDialog.show(this, "",
					getString(R.string.fresh_select_search));
			this.progressDialog.setCancelable(false);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.searchThread = new Thread(this.stationSyncRunnable);
			this.searchThread.start();
		}
	}

	/**
	 * 底部导航点击事件，返回历史记录列表
	 **/
	public void goHistory(View v) {
		//如果线程仍在运行中则退出线程
		if (this.searchThread != null && this.searchThread.isAlive()) {
			// interrupt() only sets the thread's interrupt flag; the sync runnable stops early
			// only if it checks that flag.
			this.searchThread.interrupt();
		}
		// 设置intent的形式
		Intent intent = new Intent().setClass(this, BuyTicketListActivity.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * 底部导航点击事件，返回首页
	 **/
	public void goHome(View v) {
		//如果线程仍在运行中则退出线程
		if (this.searchThread != null && this.searchThread.isAlive()) {
			this.searchThread.interrupt();
		}
		this.finish();
	}

	/**
	 * 底部导航点击事件，返回更多
	 **/
	public void goMore(View v) {
		//如果线程仍在运行中则退出线程
		if (this.searchThread != null && this.searchThread.isAlive()) {
			this.searchThread.interrupt();
		}
		startActivity(new Intent().setClass(this, MoreActivity.class));
		this.finish();
	}

	/**
	 * 底部导航点击事件，返回个人信息
	 **/
	public void goMyTicket(View v) {
		//如果线程仍在运行中则退出线程
		if (this.searchThread != null && this.searchThread.isAlive()) {
			this.searchThread.interrupt();
		}
		// A loginState of 1 opens the ticket page; any other value sends the user to LoginActivity
		// instead. Both paths finish this activity.
		if (MainActivity.loginState == 1) {
			startActivity(new Intent().setClass(this, MyTicketActivity.class));
			this.finish();
		} else {
			startActivity(new Intent().setClass(this, LoginActivity.class));
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 根据上面发送过去的请求返回
		if (resultCode == RESULT_OK) {
			// Only RESULT_OK results are read, so a cancelled picker leaves the fields unchanged.
			// The picker returns its choice under the "values" key.
			Bundle bundle = intent.getExtras();
			switch (requestCode) {
				case 1: {
					// A new area resets the start station to the generic label, so a start station
					// picked for the previous area is not carried over.
					this.areaText.setText(bundle.getString("values"));
					this.startStationText.setText(getString(R.string.area_generic));
				}
				break;
				case 2: {
					// An empty choice keeps the current start station text; the end-station case
					// below follows the same rule.
					if (!bundle.getString("values").equals("")) {
						this.startStationText.setText(bundle.getString("values"));
					}
				}
				break;
				case 3: {
					if (!bundle.getString("values").equals("")) {
						this.endStationText.setText(bundle.getString("values"));
					}
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Interrupts the sync thread before the default back handling finishes this activity.
		if (this.searchThread != null && this.searchThread.isAlive()) {
			this.searchThread.interrupt();
		}
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// One intent to ChooseListActivity is prepared for every case, but only the three picker
		// cases launch it, each passing its request code in the "status" extra.
		Intent intent = new Intent();
		intent.setClass(this, ChooseListActivity.class);
		ListDialog dialog = null;
		String[] days;

		switch (v.getId()) {
			case R.id.TxtArea:
			case R.id.layoutArea:{
				this.requestCode = 1;
				intent.putExtra("status", this.requestCode);
				this.startActivityForResult(intent, this.requestCode);
			}
				break;
			case R.id.TxtStartStation:
			case R.id.layoutStartStation:{
				// The station pickers need a chosen area. While the area field still shows the
				// default area text, a toast appears and no picker opens.
				if (this.areaText.getText().toString().equals(getString(R.string.area_default))) {
					MessageUtil.showToast(this, getString(R.string.part_city), Toast.LENGTH_LONG);
				} else {
					this.requestCode = 2;
					intent.putExtra("status", this.requestCode);
					intent.putExtra("area", this.areaText.getText().toString());
					this.startActivityForResult(intent, this.requestCode);
				}
			}
				break;
			case R.id.TxtEndStation:
			case R.id.layoutEndStation:{
				if (this.areaText.getText().toString().equals(getString(R.string.area_default))) {
					MessageUtil.showToast(this, getString(R.string.part_city), Toast.LENGTH_LONG);
				} else {
					this.requestCode = 3;
					intent.putExtra("status", this.requestCode);
					intent.putExtra("area", this.areaText.getText().toString());
					// The end-station picker also receives the current start station text,
					// alongside the area.
					intent.putExtra("station", this.startStationText.getText().toString());
					this.startActivityForResult(intent, this.requestCode);
				}
			}
				break;
			case R.id.TxtDate:
			case R.id.layoutDate:{
				// Lists maxDays dates starting today, each 86400 × 1000 ms after the one before.
				// For example, with maxDays 3 the entries are today, tomorrow and the day after.
				days = new String[TicketLimits.maxDays];
				for (int i = 0; i < TicketLimits.maxDays; i++) {
					days[i] = DateTimeUtils.formatDate(System.currentTimeMillis()
							+ 86400L * i * 1000L);
				}
				// The dialog height is capped at half the screen height. The dismiss listener,
				// which receives the dialog, is attached after show().
				dialog = new ListDialog(this, days, 6);
				DisplayMetrics d = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(d);
				dialog.setMaxHeight(d.heightPixels / 2);
				dialog.show();
				dialog.setOnDismissListener(new SearchDateDismissListener(this, dialog));
			}
				break;
			case R.id.TxtTime:
			case R.id.layoutTime:{
				// The time choices come from the TrainTime string array resource; the days
				// variable is reused to hold them.
				days = this.getResources().getStringArray(R.array.TrainTime);
				dialog = new ListDialog(this, days, 6);
				DisplayMetrics d1 = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(d1);
				dialog.setMaxHeight(d1.heightPixels / 2);
				dialog.show();
				dialog.setOnDismissListener(new SearchTimeDismissListener(this, dialog));
			}
				break;
			// 点击按钮查询车票
			case R.id.imgBtLeft:{
				requestCode = 0;
				if (NetworkUtil.checkNetwork(this, true)) {
					// The chosen date is parsed at 23:59:59.000, so the whole chosen day counts
					// and today passes the lower bound until midnight.
					long dt = DateTimeUtils
							.parseDateTimeMillis(this.dateText.getText().toString()
									+ " 23:59:59.000");

					// 判断查询时间
					if (System.currentTimeMillis() > dt
							|| System.currentTimeMillis() + 86400000L * TicketLimits.maxDays < dt) {
						// Reached when the chosen day is already over, or ends more than maxDays
						// days from now. For example, with maxDays 3 at 10:00, the day three days
						// ahead ends after now plus three days and is rejected, while the day two
						// days ahead passes.
						MessageUtil.showToast(this,
								getString(R.string.time_range) + TicketLimits.maxDays
										+ getString(R.string.days),
								Toast.LENGTH_LONG);
					} else {
						// Only the end station and the area are compared with their default texts;
						// the start station is not checked and may still be the generic label.
						if (this.endStationText.getText().toString()
								.equals(getString(R.string.station_default))
								|| this.areaText.getText().toString()
								.equals(getString(R.string.area_default))) {
							MessageUtil.showToast(this, getString(R.string.choose_case_empty),
									Toast.LENGTH_LONG);

						} else {
							HistoryInfo newHistory = new HistoryInfo();
							newHistory.setHisArea(this.areaText.getText().toString());
							newHistory.setHisStartStation(this.startStationText.getText().toString());
							newHistory.setHisEndStation(this.endStationText.getText().toString());
							// Reusing the loaded record's local id makes update overwrite that row
							// rather than add another.
							if (this.history != null) {
								newHistory.setLocalId(this.history.getLocalId());
								this.historyService.update(newHistory);
							} else {
								this.historyService.save(newHistory);
							}

							// The five criteria go out as string extras whose keys
							// SearchTicketResultActivity reads in readIntent. The time is passed
							// as shown; the result screen blanks it when it equals the default
							// time text.
							Intent in = new Intent();
							in.setClass(SearchTicketActivity.this, SearchTicketResultActivity.class);

							// 查询条件
							in.putExtra("Area", this.areaText.getText().toString());
							in.putExtra("StartStation", this.startStationText.getText().toString());
							in.putExtra("EndStation", this.endStationText.getText().toString());
							in.putExtra("Date", this.dateText.getText().toString());
							in.putExtra("Time", this.timeText.getText().toString());

							SearchTicketActivity.this.startActivity(in);
							// This activity finishes after launching the results screen, whose
							// back and exit handlers start a new SearchTicketActivity.
							SearchTicketActivity.this.finish();
						}
					}
				}
			}
				break;
			// 位置按钮
			case R.id.getLocation:{
				// location stays null until a fix has been stored; without one, only a toast is
				// shown.
				if (this.location == null) {
					MessageUtil.showToast(SearchTicketActivity.this,
							getString(R.string.fresh_gps), Toast.LENGTH_SHORT);
				} else {
					double userLatitude = this.location.getLatitude();
					double userLongitude = this.location.getLongitude();
					try {
						// Builds a geo: URI from the latitude and longitude for any map app.
						// startActivity throws when no app handles it, and the catch turns that
						// into a toast.
						Uri geoUri = Uri.parse("geo:" + userLatitude + "," + userLongitude);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW, geoUri));
					} catch (Exception e) {
						MessageUtil.showToast(this, getString(R.string.no_map),
								Toast.LENGTH_SHORT);
					}
				}
			}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A calendar in the China locale, moved forward by defaultOffsetDays; it is used only for
		// the initial date text.
		this.calendar = Calendar.getInstance(Locale.CHINA);
		calendar.add(Calendar.DAY_OF_MONTH, TicketLimits.defaultOffsetDays);
		this.setContentView(R.layout.activity_search);
		// This must run before fillHistory and startStationSync, because it creates historyService and
		// stationService, which they use.
		this.initLocation();
		// bindViews must come before fillHistory, which writes into the views, and before
		// bindListeners, which attaches to them.
		this.bindViews();
		this.fillHistory();
		this.startStationSync();
		this.bindListeners();
	}

	// 当程序销毁退出时候内存的清理
	@Override
	protected void onDestroy() {
		// Stops the client and unregisters the listener before dropping the reference, so no more
		// fixes are delivered to this finished activity.
		if (this.locationClient != null) {
			this.locationClient.stop();
		}
		if (this.locationClient != null) {
			this.locationClient.unRegisterLocationListener(this.locationListener);
		}
		this.locationClient = null;
		super.onDestroy();
	}
}
