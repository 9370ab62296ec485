/*
 * Shows the train search results for the criteria passed from SearchTicketActivity. readIntent
 * reads the area, station, date and time extras and resolves the start into station codes from the
 * local station table. A named start gives the first matching station; a start that is the generic
 * label or empty gives every station in the area. bindViews fills the header with the area, end
 * station, date and weekday plus a today, tomorrow or day-after label. startQuery then runs
 * StationSearchTask on a background thread behind a cancellable progress dialog. Each navigation
 * handler interrupts that thread before leaving.
 */
package com.renviza.soltezo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renviza.soltezo.adapter.StationListAdapter;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.remote.MemberService;
import com.renviza.soltezo.remote.StationQuery;
import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.SchStationInfo;
import com.soltezo.greendao.StationInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// 查询列车结果列表页面
@SuppressLint("HandlerLeak")
public class SearchTicketResultActivity extends BaseActivity {

    // 当前的activity引用
    public static SchStationInfo schStation;
    /**
     * Set to the latest instance in readIntent. Because it is static, it keeps referring to that
     * activity after it finishes until it is replaced.
     */
    public static Activity currentActivity;

    StationQuery stationQuery;
    MemberService serverService;
    StationInfoRepository stationService; //站点数据服务
    /**
     * Three labels indexed by day offset plus one, filled in readIntent; getDayLabel maps offsets
     * -1, 0 and 1 to them.
     */
    private String[] dayLabels;

    LinearLayout previousDayLayout;
    LinearLayout nextDayLayout;

    TextView weekdayText;
    TextView areaText;
    TextView endStationText;
    TextView headerText;
    TextView dateText;
    Button queryButton;

    private ListView resultList;
    StationListAdapter adapter;
    List<SchStationInfo> results;

    String startStation = "";

    List<SchStationInfo> filteredResults; //按起始站和时间筛选之后的火车
    ProgressDialog progressDialog;
    /**
     * Static, so the value from the last readIntent outlives this instance. bindViews shows
     * startStation instead when it is empty.
     */
    public static String area = "";
    String endStation = "";
    String date = "";
    String time = "";

    /**
     * Station codes for the start criterion, built in readIntent; it stays empty when nothing
     * matches.
     */
    ArrayList<String> stationCodes = new ArrayList<String>();
    int pageIndex = 0;

    Thread searchThread;
    
    /**
     * Built with this activity when the activity object is created; startQuery runs loadRunnable
     * on searchThread.
     */
    Runnable loadRunnable = new StationSearchTask(this);

    Runnable sessionCheckRunnable = new SessionCheckTask(this);

    Handler handler = new SearchResultHandler(this);

    @SuppressLint("SimpleDateFormat")
    final String getWeekdayName(String dateStr) {
        // Parses a yyyy-MM-dd date and turns DAY_OF_WEEK (1 for Sunday through 7 for Saturday)
        // minus one into an index into the Weekdays array, so the array must start with Sunday.
        // For example, a Monday gives 2 - 1 = 1. A parse failure leaves the index at 0, the first
        // entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = this.getResources().getStringArray(R.array.Weekdays);
        int result = 0;
        Date today;
        Calendar c;
        try {
            today = sdf.parse(dateStr);
            c = Calendar.getInstance();
            c.setTime(today);
            result = c.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekDays[result];
    }

    @SuppressWarnings("deprecation")
    private void readIntent() {

        // ---------------------------------获取传递的管引信息
        this.stationQuery = new StationQuery(this);
        this.serverService = new MemberService(this);
        this.stationService = new StationInfoRepository(this);
        SearchTicketResultActivity.currentActivity = this;
        this.dayLabels = new String[] { "今天", "明天", "后天" };

        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            SearchTicketResultActivity.area = bundle.getString("Area");
            this.startStation = bundle.getString("StartStation");
            this.endStation = bundle.getString("EndStation");

            this.date = bundle.getString("Date");
            this.time = bundle.getString("Time");
            // The default time text means no time was chosen, so it becomes an empty string.
            if(this.time.equals(this.getString(R.string.time_default))){
            	this.time="";
            }
            // A specific start station is found by a LIKE match on the full name. The name passes
            // through CertNoValidator.escapeLike, the query declares '/' as the escape character,
            // and limit 1 keeps the first match. For example, the text X becomes the pattern %X%.
            if(!this.startStation.equals(this.getString(R.string.area_generic))&&!this.startStation.equals("")){
            	List<StationInfo> items=this.stationService.queryRaw(" where STFULL_NAME like ? escape '/' limit 1", new Object[] { "%" + CertNoValidator.escapeLike(this.startStation) + "%" });
            	if(items!=null&&items.size()>0){
            		StationInfo st=items.get(0);
					this.stationCodes.add(st.getSTCode());
            	}
            }else{
	            //读取该地区所有站点信息
	            List<StationInfo> items = this.stationService.queryRaw(" where STDISTRICT=? ",SearchTicketResultActivity.area);
	            if(items!=null) {
	                for(StationInfo st:items) {
	                    StationInfo siInfo = this.stationService.findByFullName(st.getSTFullName());
	                    if(siInfo!=null) {
	                        this.stationCodes.add(siInfo.getSTCode());
	                    }
	                }
	            }
            }
        }
    }

    // 获得距今天的日期
    final String getDayLabel(String dateStr) {
        // The offset is the number of whole days from now to the parsed date's midnight; any
        // midnight already past, today's included, gives -1. Adding one indexes dayLabels. For
        // example, today gives -1 and index 0; tomorrow's midnight is 0–24 h ahead, giving 0 and
        // index 1; the day after gives 1 and index 2. Later dates and parse failures give an empty
        // string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String result;
        Date d;
        try {
            d = sdf.parse(dateStr);
            int offset = d.getTime() - System.currentTimeMillis() < 0 ? -1 : (int) ((d
                    .getTime() - System.currentTimeMillis()) / (86400 * 1000));
            if (offset + 1 >= 0 && offset + 1 <= 2) {
                result = "(" + this.dayLabels[offset + 1] + ")";
            } else {
                result = "";
            }
        } catch (ParseException e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    // 绑定视图
    private void bindViews() {
        // Expects readIntent to have run, because it shows startStation, endStation and date. The
        // header shows area, or the start station when area is empty.
        this.previousDayLayout = (LinearLayout) this.findViewById(R.id.layoutBack);
        this.nextDayLayout = (LinearLayout) this.findViewById(R.id.layoutSort);
        this.resultList = (ListView) this.findViewById(R.id.queryResultLst);
        this.headerText = (TextView) this.findViewById(R.id.queryResultLblInfo);
        this.weekdayText = (TextView) this.findViewById(R.id.TxtWeekdayName);
        this.areaText = (TextView) this.findViewById(R.id.TxtAreaResult);
        this.endStationText = (TextView) this.findViewById(R.id.TxtEndStationResult);
        this.dateText = (TextView) this.findViewById(R.id.TxtTimeResult);
        this.queryButton = (Button) this.findViewById(R.id.btnQuery);
        if (TextUtils.isEmpty(SearchTicketResultActivity.area)) {
            this.areaText.setText(this.startStation);
        }else{
            this.areaText.setText(SearchTicketResultActivity.area);
        }
        this.endStationText.setText(this.endStation);

        this.dateText.setText(this.date);
        this.weekdayText.setText(this.getWeekdayName(this.date) + this.getDayLabel(this.date));

        // The adapter is attached here, before startQuery starts the search thread.
        this.adapter = new StationListAdapter(this);
        this.resultList.setAdapter(this.adapter);
    }

    // 新线程去网络加载数据
    final void startQuery() {
        // Without network, no dialog is shown and no thread starts. This dialog can be cancelled
        // with back, but not by an outside touch.
        if (NetworkUtil.checkNetwork(this, true)) {
            // 启动一个动画
            this.progressDialog = ProgressDialog.show(this, "",
                    this.getString(R.string.search_select_search));
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);

            // A still-running earlier search is interrupted before the field is overwritten by the
            // new thread. interrupt() only sets a flag, so the old runnable stops only if it
            // checks it.
            if (this.searchThread != null && this.searchThread.isAlive()) {
                this.searchThread.interrupt();
            }
            // 新线程去加载网络的数据以防画面卡住了
            this.searchThread = new Thread(this.loadRunnable);
            this.searchThread.start();
        }
    }

    /**
     * Each listener is given this activity. onWindowFocusChanged restores the clickable state of
     * the two day layouts and the query button.
     */
    private void bindListeners(){

        // 返回上一日的列车信息
        this.previousDayLayout.setOnClickListener(new PreviousDayClickListener(this));

        // 到后一日的列车信息
        this.nextDayLayout.setOnClickListener(new NextDayClickListener(this));

        // 点击重新选择列车信息
        this.queryButton.setOnClickListener(new SwitchCityClickListener(this));

        // 查询列车信息
        this.resultList.setOnItemClickListener(new TrainItemClickListener(this));
    }

    /**
     * 返回查询页面
     * 
     * @param v
     *            不做处理
     */
    public void exit(View v) {
        // Returns by starting a new SearchTicketActivity, because that screen finished itself when
        // it opened this one.
        if (this.searchThread != null && this.searchThread.isAlive()) {
            this.searchThread.interrupt();
        }

        Intent intent = new Intent();
        intent.setClass(this, SearchTicketActivity.class);
        startActivity(intent);
        this.finish();
    }

    // 底部导航条的事件兑现

    // 跳转回主页面
    public void goHome(View v) {
        if (this.searchThread != null && this.searchThread.isAlive()) {
            this.searchThread.interrupt();
        }
        this.finish();
    }

    // 跳转到个人页面

    public void goPersonal(View v) {
        // Unlike goMyTicket on the search screen, this opens MyTicketActivity without checking the
        // login state.
        if (this.searchThread != null && this.searchThread.isAlive()) {
            this.searchThread.interrupt();
        }

        // 增加跳转至 购票历史页面
        startActivity(new Intent().setClass(this, MyTicketActivity.class));
        this.finish();
    }

    // 跳转到更多页面
    public void goSetting(View v) {
        if (this.searchThread != null && this.searchThread.isAlive()) {
            this.searchThread.interrupt();
        }

        startActivity(new Intent().setClass(this, MoreActivity.class));
        this.finish();
    }

    // 返回按钮的事件
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and finishes the activity, but the rest of this call
        // still runs: it interrupts the search and starts a new SearchTicketActivity.
        super.onBackPressed();
        if (this.searchThread != null && this.searchThread.isAlive()) {
            this.searchThread.interrupt();
        }
        Intent intent = new Intent();
        intent.setClass(this, SearchTicketActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_result);
        // readIntent must run before bindViews, which shows the extras it reads. startQuery
        // follows bindViews, so the adapter is attached before loading starts.
        this.readIntent();
        this.bindViews();
        this.startQuery();
        this.bindListeners();

    }


    // 窗口焦点变化时恢复按钮可点击
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs whenever focus is gained or lost and makes these three views clickable in either
        // case, whatever hasFocus is.
        this.nextDayLayout.setClickable(true);
        this.previousDayLayout.setClickable(true);
        this.queryButton.setClickable(true);
        super.onWindowFocusChanged(hasFocus);
    }
}
