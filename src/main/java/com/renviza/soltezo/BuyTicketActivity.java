/*
 * Shows the order screen for the one schedule picked on the search results screen. onCreate copies
 * the shared static schedule, binds the views, fills them from that schedule and from the locally
 * stored record of its station, and then attaches click listeners that are each given this
 * activity. Flags on the station record decide whether real-name sale applies, whether an
 * insurance fee task is started, and whether e-tickets are supported. orderNumber and
 * insuranceSelected are static, so their values are shared by every instance and outlive this
 * screen.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.remote.LockService;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.util.BaseActivity;
import com.soltezo.greendao.SchStationInfo;
import com.soltezo.greendao.StationInfo;

public class BuyTicketActivity extends BaseActivity {
    /**
     * Selected schedule, copied from SearchTicketResultActivity.schStation; it stays null when
     * that field is null, and showStationDetails then does nothing.
     */
    SchStationInfo schedule;
    public boolean loaded = false;
    /**
     * Static and empty at start; this class never assigns it.
     */
    public static String orderNumber = "";

    /**变量说明：是否需要根据用户登录实名制查询取不同的车次列表 0 无需实名制查询 1 需要*/
    int realNameSale;
    /**
     * Starts true and is not changed in this class.
     */
    boolean fareDetailHidden = true;
    float totalPrice = 0.0f;
    public static boolean insuranceSelected = false;
    /**
     * Reset to false in loadSelectedStation and set true only when the station's ETicket flag
     * equals "1".
     */
    public boolean supportsETicket;

    private TextView backText, stationNameText, dateText,
            nodeNameText, timeText, priceText, discountPriceText,
            busTypeText;
    TextView titleText;
    LinearLayout headerLayout;
    RelativeLayout topBar;

    /** 订票张数 */
    Button leftButton, centerButton, rightButton;

    Button confirmButton;

    TextView tipText;

    ImageView stationIcon;
    LinearLayout footerLayout;

    /** 提交订单 */
    private Button submitButton;
    private TextView seatCountText;

    /************* 保险相关的元素 ***************/
    private LinearLayout insuranceArea;
    CheckBox insuranceCheck;
    ImageView fareDetailIcon;

    /**
     * Copies the shared schedule and resets the per-order flags. insuranceSelected is static, so its
     * value would carry over from the previous order if it were not cleared here.
     */
    private void loadSelectedStation() {
        /*** 数据检查 **/
        if (SearchTicketResultActivity.schStation != null) {
            schedule = SearchTicketResultActivity.schStation;

            /*** 恢复状态：选择的车票、是否支持电子票、是否需要实名制 ****/
            insuranceSelected = false;
            supportsETicket = false;
            realNameSale = 0;
        } else {
            // finish() only schedules the close, so onCreate still runs bindViews,
            // showStationDetails and bindListeners afterwards; showStationDetails does nothing
            // because schedule is still null.
            finish();
        }
    }

    /**
     * Must run after setContentView, because findViewById returns null until the layout is
     * inflated and every later step uses these fields.
     */
    private void bindViews() {
        backText = (TextView) findViewById(R.id.tv_back);
        headerLayout = (LinearLayout) findViewById(R.id.layout_header);
        titleText = (TextView) findViewById(R.id.tv_header_title);
        topBar = (RelativeLayout) findViewById(R.id.layout_title_bar);
        submitButton = (Button) findViewById(R.id.btn_order_submit);
        stationNameText = (TextView) findViewById(R.id.txt_station_full_name);
        dateText = (TextView) findViewById(R.id.txt_sch_date);
        nodeNameText = (TextView) findViewById(R.id.txt_node_name);
        timeText = (TextView) findViewById(R.id.txt_sch_time);
        priceText = (TextView) findViewById(R.id.txt_sch_price);
        discountPriceText = (TextView) findViewById(R.id.txt_sch_disc_price);
        busTypeText = (TextView) findViewById(R.id.txt_bus_type);

        // 定义张数选择按钮
        leftButton = (Button) findViewById(R.id.btn_ticket_count_full);
        centerButton = (Button) findViewById(R.id.btn_ticket_count_half);
        rightButton = (Button) findViewById(R.id.btn_ticket_count_free);

        // Despite its name, this is bound to the normal course-type button and is given
        // ContactTypePickerListener.
        confirmButton = (Button) findViewById(R.id.btn_course_type_normal);
        seatCountText = (TextView) findViewById(R.id.txt_submit_tips);
        fareDetailIcon = (ImageView) findViewById(R.id.img_fare_detail);

        /***************** 保险选择相关的元素 *********************/
        insuranceArea = (LinearLayout) findViewById(R.id.rel_insu_query_result);
        insuranceCheck = (CheckBox) findViewById(R.id.chb_insu_request);

        stationIcon = (ImageView) findViewById(R.id.img_bus_left);
        footerLayout = (LinearLayout) findViewById(R.id.layout_footer);
        tipText = (TextView) findViewById(R.id.txt_tips);
    }

    /**
     * Each station flag counts only when it equals the string "1". A null or any other value keeps
     * the default set in loadSelectedStation. For example, STIns "1" starts loadInsurance, while
     * "0" or null leaves the insurance area as the layout defines it.
     */
    private void showStationDetails() {
        if (schedule != null) {
            stationNameText.setText(schedule.getSchStationName());
            dateText.setText(schedule.getSchDate());
            nodeNameText.setText(schedule.getSchNodeName());
            timeText.setText(schedule.getSchTime());
            // Price is shown as "￥" followed by the schedule price and the single_unit string
            // resource; the discount price on the next line uses the same format.
            priceText.setText("￥" + schedule.getSchPrice() + getString(R.string.single_unit));
            discountPriceText.setText("￥" + schedule.getSchDiscPrice() + getString(R.string.single_unit));
            // Shows the shared TicketLimits.maxSeats value rather than anything taken from the
            // schedule.
            seatCountText.setText(String.valueOf(TicketLimits.maxSeats));
            busTypeText.setText(schedule.getSchBusType());

            // 查询车次所属站点信息
            StationInfoRepository stationDao = new StationInfoRepository(this);
            // Looks up the station by the schedule's station code. When no record is found,
            // realNameSale stays 0, no insurance task starts and supportsETicket stays false.
            StationInfo info = stationDao.findByCode(schedule.getSchStationCode());
            if (info != null) {
                // 是否需要实名制购买车票
                if (info.getSTRealNameSale() != null
                        && info.getSTRealNameSale().equals("1")) {
                    realNameSale = 1;
                }
                /**************** 判断是否需要保险 **************/
                if (info.getSTIns() != null
                        && info.getSTIns().equals("1")) {
                    loadInsurance();
                }

                // 判断是否支持电子票
                if (info.getSTETicket() != null
                        && info.getSTETicket().equals("1")) {
                    supportsETicket = true;
                }
            }
        }
    }

    /*************
     * 加载保险数据并显示
     *******************/
    private void loadInsurance() {
        // Each call builds a new LockService and a new InsuranceFeeTask bound to this activity, so
        // calling this twice would run the fee lookup twice.
        LockService lockService = new LockService(this);
        InsuranceFeeTask insTask = new InsuranceFeeTask(this, lockService);
        insTask.execute();
    }

    /**
     * Runs last in onCreate, after every view field is bound, because a null field here would
     * throw when its listener is set.
     */
    private void bindListeners() {
        backText.setOnClickListener(new ExpandFareDetailListener(this));
        fareDetailIcon.setOnClickListener(new CollapseFareDetailListener(this));
        submitButton.setOnClickListener(new SubmitOrderListener(this));
        leftButton.setOnClickListener(new FullCountPickerListener(this));
        centerButton.setOnClickListener(new HalfCountPickerListener(this));
        rightButton.setOnClickListener(new FreeCountPickerListener(this));
        confirmButton.setOnClickListener(new ContactTypePickerListener(this));
        insuranceCheck.setOnClickListener(new InsuranceCheckListener(this));
    }

    /**
     * 退出当前界面，返回至车票列表界面
     */
    public void exit(View view) {
        // Starts the results screen explicitly and then finishes, so this screen does not stay on
        // the back stack.
        Intent intent = new Intent();
        intent.setClass(BuyTicketActivity.this, SearchTicketResultActivity.class);
        startActivity(intent);
        finish();
    }

    /*** 跳转到主页面 **/
    public void goHome(View view) {
        // Only finishes, which returns to whatever activity is below this one in the stack.
        finish();
    }

    /*** 跳转到个人中心 **/
    public void goPersonal(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MyTicketActivity.class);
        startActivity(intent);
        finish();
    }

    /*** 跳转到车票查询页面 **/
    public void goSearch(View view) {
        Intent intent = new Intent();
        intent.setClass(this, SearchTicketActivity.class);
        startActivity(intent);
        finish();
    }

    /*** 跳转到设置页面 **/
    public void goSetting(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MoreActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Goes to the results screen the same way exit does; super.onBackPressed then runs after
        // finish() has already been requested.
        Intent intent = new Intent();
        intent.setClass(BuyTicketActivity.this, SearchTicketResultActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_buy_ticket);

        // loadSelectedStation must run before showStationDetails: it sets schedule and resets the
        // three flags that showStationDetails may then set. bindViews must also run before
        // showStationDetails, which writes into the views.
        loadSelectedStation();
        bindViews();
        showStationDetails();
        bindListeners();
    }
}
