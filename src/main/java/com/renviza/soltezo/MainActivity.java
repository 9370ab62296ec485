/*
 * Home screen that shows the user's next departing or recently bought ticket, an unread-notice
 * badge and two banners, and starts background syncs. onCreate sets up crash reporting, views,
 * location and listeners, then checks login and, when online, starts a ticket sync. The work runs
 * in runnables and handlers built with this activity, which read and write its package-private
 * fields. The static loginState, currentUser and currentActivity are shared with other screens;
 * LoginActivity, for example, reads loginState. Banner rotation is a delayed post on
 * autoFlipHandler that swipes and lifecycle callbacks cancel and repost.
 */
package com.renviza.soltezo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renviza.util.BaseActivity;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.renviza.util.VersionChecker;
import com.renviza.soltezo.database.NoticeInfoRepository;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.dialog.NoticeDialog;
import com.renviza.soltezo.imageloader.ImageLoader;
import com.renviza.soltezo.imageloader.ImageLoaderFactory;
import com.renviza.soltezo.imageloader.ImageOptions;
import com.renviza.soltezo.remote.SystemApi;
import com.renviza.soltezo.util.AccountUtil;
import com.renviza.soltezo.util.WeatherImageGetter;
import com.soltezo.greendao.NoticeInfo;
import com.soltezo.greendao.TicketInfo;
import com.soltezo.greendao.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implements the gesture listener so the GestureDetector created in initViews reports swipes to
 * onFling. The other gesture callbacks do nothing, and those that return a value return false.
 */
public class MainActivity extends BaseActivity implements GestureDetector.OnGestureListener
{
    /**
     * Only the value 1 counts. Every other value, including the initial 0, takes the logged-out
     * branch in updateTicketView and goMyTicket and blocks LoginActivity.goPersonal.
     */
    public static int loginState = 0;//1=登录
    public static UserInfo currentUser;
    /**
     * Set in onStart to whichever instance was started last; nothing here clears it.
     */
    public static Activity currentActivity;
    // ViewFlipper滚动实现类
    ViewFlipper ticketFlipper;
    // 翻屏手势监听类
    GestureDetector gestureDetector;
    // 滚动组件初始化，Handler滚动方式，GestureDetector为手动滑动方法。
    Handler autoFlipHandler;
    //进度条
    ProgressDialog progressDialog;
    SystemApi systemApi;
    private TicketInfoRepository ticketDao;
    private List<TicketInfo> ticketList;
    TicketInfo selectedTicket;
    private NoticeDialog noticeDialog;
    private NoticeInfoRepository noticeDao;
    /**
     * One handle reused by syncTickets, startVersionCheck and onDestroy, so it always points at
     * the thread most recently started by any of them.
     */
    Thread syncThread;
    //定时任务
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> scheduledTask;
    //定义手机分辨宽、高
    private int screenWidth;
    private int screenHeight;
    //当前登录用户的id
    private String customerId;
    // 定义组件，RelativeLayout用于保存票布局。
    private RelativeLayout recentTicketLayout;
    private RelativeLayout nextTicketLayout;
    private RelativeLayout ticketLayout;
    private LinearLayout upcomingLayout;
    private LinearLayout upcomingInfoLayout;
    private LinearLayout recentLayout;
    private LinearLayout noticeLayout;
    private TextView ticketCountText;
    private TextView ticketDateText;
    private TextView ticketRouteText;
    private TextView emptyMessageText;
    private TextView recentCountText;
    //是否为初始不需要每次打开都赋值
    private boolean bannerPending = true;
    private TextView noticeCountText;
    private FrameLayout emptyTicketLayout = null;
    // 定义图片与宣传
    ImageView promoImage1 = null;
    ImageView promoImage2 = null;
    private ImageView bannerImage1;
    private ImageView bannerImage2;
    // 定义滚动视图中的文字标题
    TextView titleText = null;
    // 定义滚动视图中的文字标题布局
    LinearLayout promoLayout = null;
    // 百度定位
    LocationClient locationClient = null;
    // 百度定位监听类
    private BDLocationListener locationListener = null;
    WeatherTask loadTask = null;
    /**
     * Armed by the first back press or exit call and cleared only in onRestart. There is no timer,
     * so once armed, the next press exits however much time has passed.
     */
    private boolean exitPending = false;
    /**
     * Passed to showTicket by updateTicketView. Its starting value 0 selects the first upcoming
     * ticket.
     */
    int currentIndex = 0;
    //即将发车的票数量
    int upcomingCount = 0;
    //最近购票的数量
    int recentCount = 0;
    //是否显示最近购票
    boolean showingRecent = false;
    //是否在前台运行
    boolean isForeground = false;
    private boolean unusedFlag = false;
    /**
     * Assigned directly only on the offline path of checkLoginStatus.
     */
    boolean isGuestMode = false;
    private ImageOptions bannerOptions1;
    private ImageOptions bannerOptions2;
    ImageLoader imageLoader;
    WeatherImageGetter weatherImageGetter;
    Object syncLock = new Object();
    /**
     * Every runnable and handler below is created with a reference to this activity before
     * onCreate runs. Each Handler binds to the looper of the thread constructing the activity.
     */
    Runnable guestModeRunnable = new GuestModeCheckRunnable(this);
    Runnable systemParamsRunnable = new SystemParamsRunnable(this);
    Runnable versionCheckRunnable = new VersionCheckRunnable(this);
    Handler updateHandler = new UpdateMessageHandler(this);
    String weatherHtml;
    Runnable loginCheckRunnable = new AutoLoginRunnable(this);
    Runnable noticeRunnable = new NoticeSyncRunnable(this);
    Handler uiHandler = new MainMessageHandler(this);
    Runnable flipRunnable = new BannerRotateRunnable(this);
    Handler weatherHandler = new WeatherTextHandler(this);

    /**
     * Configures the crash reporter with a fixed channel, the app's version name and a 5000 ms
     * report delay. It then tags the user with the device model and OS release joined by a
     * semicolon, for example model X on release 12 gives X;12.
     */
    private void initCrashReport()
    {
        Context context = getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("Channel");
        VersionChecker versionChecker = new VersionChecker(context);
        strategy.setAppVersion(versionChecker.getVersionName());
        strategy.setAppReportDelay(5000L);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        CrashReport.setUserId(model + ";" + version);
    }

    /**
     * index points into ticketList. An upcoming ticket wins when the index is below upcomingCount.
     * Otherwise the recent-purchase count shows if there is one. With neither, the views are left
     * unchanged.
     */
    final void showTicket(int index)
    {
        if (this.upcomingCount > index)
        {
            this.showingRecent = false;
            this.upcomingInfoLayout.setVisibility(View.VISIBLE);
            this.ticketDateText.setVisibility(View.VISIBLE);
            this.upcomingLayout.setVisibility(View.VISIBLE);
            this.recentLayout.setVisibility(View.GONE);
            this.recentCountText.setVisibility(View.GONE);
            // The index is in bounds here because ticketList holds exactly upcomingCount entries
            // after loadTickets, and index is below that count.
            selectedTicket = ticketList.get(index);
            // Counts ticket rows that share the selected order number and have status 1. For
            // example, three such rows show 3; this count, not the list size, is what
            // ticketCountText displays.
            long sameOrderCount = ticketDao.countWhere(" TKORDER_NO=? and TKSTATUS=? ", new String[]{selectedTicket.getTKOrderNo(), String.valueOf(1)});
            this.ticketDateText.setText(this.selectedTicket.getTKDate() + " " + this.selectedTicket.getTKTime());
            this.ticketRouteText.setText(this.selectedTicket.getTKOwnerStationName() + " - " + this.selectedTicket.getTKDstName());
            this.ticketCountText.setText(sameOrderCount + "");
            return;
        }
        if (this.recentCount > 0)
        {
            this.showingRecent = true;
            this.upcomingInfoLayout.setVisibility(View.GONE);
            this.ticketDateText.setVisibility(View.GONE);
            this.upcomingLayout.setVisibility(View.GONE);
            this.recentLayout.setVisibility(View.VISIBLE);
            this.recentCountText.setVisibility(View.VISIBLE);
            this.recentCountText.setText(this.recentCount + "");
        }
    }

    /**
     * Online, this shows a cancellable dialog and checks guest mode on a new thread. Offline, it reads
     * guest mode and posts message 16 to uiHandler instead.
     */
    private void checkLoginStatus()
    {
        if (NetworkUtil.isNetworkAvailable(this, true))
        {
            // The dialog can be dismissed with the back key but not by touching outside it, while
            // the check runs on its own thread.
            MainActivity.this.progressDialog = ProgressDialog.show(MainActivity.this, "", MainActivity.this.getString(R.string.loading_login));
            MainActivity.this.progressDialog.setCancelable(true);
            MainActivity.this.progressDialog.setCanceledOnTouchOutside(false);
            new Thread(MainActivity.this.guestModeRunnable).start();

        }
        else
        {
            this.isGuestMode = AccountUtil.isGuestMode(this);
            this.uiHandler.sendEmptyMessage(16);
        }
    }

    /**
     * Does nothing offline. Online, it replaces any dialog that is showing with a non-cancelable
     * sync dialog, then starts MainTimestampRunnable on syncThread. onCreate calls it right after
     * checkLoginStatus, so it dismisses the login dialog that method may have opened.
     */
    private void syncTickets()
    {
        //提示“开始同步车票信息”
        if (NetworkUtil.isNetworkAvailable(this, true))
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(this, "", this.getString(R.string.loading_sync_ticket_data));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            syncThread = new Thread(new MainTimestampRunnable(this));
            syncThread.start();
        }
    }

    /**
     * Rebuilds ticketList, upcomingCount and recentCount from the local ticket table on every
     * call. Both queries group by order number, so an order with several rows counts once. When
     * currentUser is null, customerId keeps whatever value it already held. selectedTicket is
     * reset to an empty ticket before showTicket picks a real one.
     */
    private void loadTickets()
    {
        this.selectedTicket = new TicketInfo();
        this.ticketDao = new TicketInfoRepository(this);
        this.ticketList = new ArrayList();
        if (currentUser != null)
        {
            this.customerId = currentUser.getServerId();
        }
        //计算即将发车的车票数量
        List<TicketInfo> localTickets = ticketDao.queryRaw(" where TKORDER_STATUS in (2, 20, 9, 5) AND CUST_ID = '" + customerId + "' group by TKORDER_NO ", new Object[0]);
        for (TicketInfo tickets : localTickets)
        {
            // The stored date and time are joined with a space and given ':00' seconds before
            // parsing. Only departures later than the current clock go into ticketList.
            long timestamp = DateTimeUtils.parseDateTime(tickets.getTKDate() + " " + tickets.getTKTime() + ":00");
            if (timestamp > System.currentTimeMillis())
            {
                this.ticketList.add(tickets);
            }
        }
        this.upcomingCount = this.ticketList.size();

        //计算最近购票的数量
        List<TicketInfo> recentTickets = ticketDao.queryRaw(" where TKORDER_STATUS in (1, 6, 7, 8) AND CUST_ID = '" + customerId + "' and IS_DELETE=0 group by TKORDER_NO ", new Object[0]);
        List<TicketInfo> newTickets = new ArrayList();
        for (TicketInfo ticket : recentTickets)
        {
            long orderTime = DateTimeUtils.parseOrderTime(ticket.getTKOpTime());
            // Orders placed within 600000 ms count as recent. A purchase 9 minutes old gives
            // 540000 and counts; one 11 minutes old gives 660000 and does not.
            if (System.currentTimeMillis() - orderTime < 600000L)
            {
                newTickets.add(ticket);
            }
        }
        this.recentCount = newTickets.size();
    }

    /**
     * Looks up every view first, then calls initBanners, updateTicketView and updateNoticeCount,
     * which all use those views, so those calls must stay last. onRestart calls this again,
     * creating a fresh GestureDetector and SystemApi each time.
     */
    private void initViews()
    {
        this.ticketFlipper = (ViewFlipper) this.findViewById(R.id.ticket_flipper);
        this.gestureDetector = new GestureDetector(this);
        this.systemApi = new SystemApi(this);
        this.recentTicketLayout = ((RelativeLayout) this.findViewById(R.id.recent_ticket_layout));
        this.nextTicketLayout = ((RelativeLayout) this.findViewById(R.id.next_ticket_layout));
        this.ticketLayout = ((RelativeLayout) this.findViewById(R.id.ticket_layout));
        this.upcomingLayout = ((LinearLayout) this.findViewById(R.id.upcoming_layout));
        this.upcomingInfoLayout = ((LinearLayout) this.findViewById(R.id.upcoming_info_layout));
        this.recentLayout = ((LinearLayout) this.findViewById(R.id.recent_layout));
        this.recentCountText = ((TextView) this.findViewById(R.id.recent_count_text));
        this.ticketCountText = ((TextView) this.findViewById(R.id.ticket_count_text));
        this.ticketDateText = ((TextView) this.findViewById(R.id.ticket_date_text));
        this.ticketRouteText = ((TextView) this.findViewById(R.id.ticket_route_text));
        this.emptyMessageText = ((TextView) this.findViewById(R.id.next_message_text));
        this.noticeLayout = ((LinearLayout) this.findViewById(R.id.notice_layout));
        this.noticeCountText = ((TextView) this.findViewById(R.id.notice_count_text));
        this.emptyTicketLayout = ((FrameLayout) this.findViewById(R.id.empty_ticket_layout));
        this.promoImage1 = ((ImageView) this.findViewById(R.id.promo_image1));
        this.promoImage2 = ((ImageView) this.findViewById(R.id.promo_image2));
        this.titleText = ((TextView) this.findViewById(R.id.image_title));
        this.promoLayout = ((LinearLayout) this.findViewById(R.id.promo_layout));
        this.bannerImage1 = ((ImageView) this.findViewById(R.id.banner_image1));
        this.bannerImage2 = ((ImageView) this.findViewById(R.id.banner_image2));
        this.initBanners();
        updateTicketView();
        updateNoticeCount();
    }

    /**
     * Runs from initViews and from every window focus change, so the empty-panel height is
     * recomputed each time. bannerPending limits the image loading to the first call on each
     * instance.
     */
    private void initBanners()
    {
        // 获取手机的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        ViewGroup.LayoutParams emptyLayoutParams = this.emptyTicketLayout.getLayoutParams();
        // The empty-ticket panel takes 30% of screen height, truncated to an int. For example,
        // 1920 px gives 576 px.
        emptyLayoutParams.height = (int) ((double) this.screenHeight * 0.3D);
        this.emptyTicketLayout.setLayoutParams(emptyLayoutParams);
        this.emptyTicketLayout.invalidate();
        if (this.bannerPending)
        {
            this.bannerPending = false;
            this.imageLoader = ImageLoaderFactory.getInstance();
            this.bannerOptions1 = new ImageOptions();
            //加载失败和未加载得图片一样
            this.bannerOptions1.placeholderRes = R.drawable.banner1_loader;
            this.bannerOptions1.errorRes = R.drawable.banner1_loader;
            this.bannerOptions2 = new ImageOptions();
            this.bannerOptions2.placeholderRes = R.drawable.banner2_loader;
            this.bannerOptions2.errorRes = R.drawable.banner2_loader;
            this.imageLoader.display(this, this.getString(R.string.banner1_url), this.bannerImage1, this.bannerOptions1);
            this.imageLoader.display(this, this.getString(R.string.banner2_url), this.bannerImage2, this.bannerOptions2);
        }
    }

    /**
     * Chooses one of three layouts. Logged out, it shows the no-login message. Logged in with
     * neither upcoming nor recent tickets, it shows the no-future-tickets message. Otherwise it
     * shows the ticket panel and has showTicket fill it for currentIndex. loadTickets runs on
     * every logged-in call, so the counts always come fresh from the database.
     */
    final void updateTicketView()
    {
        if (loginState == 1)
        {
            //已登录，加载票布局
            this.loadTickets();
            if (this.upcomingCount == 0 && this.recentCount == 0)
            {
                this.emptyTicketLayout.setVisibility(View.VISIBLE);
                this.ticketLayout.setVisibility(View.GONE);
                this.recentTicketLayout.setVisibility(View.GONE);
                this.nextTicketLayout.setVisibility(View.VISIBLE);
                this.emptyMessageText.setVisibility(View.VISIBLE);
                this.upcomingInfoLayout.setVisibility(View.GONE);
                this.ticketDateText.setVisibility(View.GONE);
                this.upcomingLayout.setVisibility(View.GONE);
                this.recentLayout.setVisibility(View.GONE);
                this.emptyMessageText.setText(getString(R.string.no_future_tickets));
                return;
            }
            this.emptyTicketLayout.setVisibility(View.GONE);
            // Size 0 with mode 0 (UNSPECIFIED) lets the flipper measure its natural height, which
            // is then copied onto the recent-ticket layout.
            int w = View.MeasureSpec.makeMeasureSpec(0, 0);
            int h = View.MeasureSpec.makeMeasureSpec(0, 0);
            this.ticketFlipper.measure(w, h);
            this.recentTicketLayout.getLayoutParams().height = this.ticketFlipper.getMeasuredHeight();
            this.recentTicketLayout.setVisibility(View.VISIBLE);
            this.nextTicketLayout.setVisibility(View.GONE);
            this.emptyMessageText.setVisibility(View.GONE);
            this.ticketLayout.setVisibility(View.VISIBLE);
            this.showTicket(this.currentIndex);
            return;
        }
        //未登录，隐藏票布局
        this.emptyTicketLayout.setVisibility(View.VISIBLE);
        this.recentTicketLayout.setVisibility(View.GONE);
        this.upcomingInfoLayout.setVisibility(View.GONE);
        this.ticketDateText.setVisibility(View.GONE);
        this.upcomingLayout.setVisibility(View.GONE);
        this.recentLayout.setVisibility(View.GONE);
        this.emptyMessageText.setVisibility(View.VISIBLE);
        this.nextTicketLayout.setVisibility(View.VISIBLE);
        this.ticketLayout.setVisibility(View.GONE);
        this.emptyMessageText.setText(this.getString(R.string.no_login));
    }

    /**
     * Builds a new repository on each call and stores it in noticeDao, which showNoticeDialog
     * depends on. The badge appears only for a positive count: three unread notices show 3, while
     * none hides the layout.
     */
    final void updateNoticeCount()
    {
        this.noticeDao = new NoticeInfoRepository(this);
        //计算还没读过的通知数量
        List<NoticeInfo> noticeList = this.noticeDao.queryRaw(" where IS_DELETE=0 and READ_TYPE =0", new Object[0]);
        int count = noticeList.size();
        if (count > 0)
        {
            this.noticeLayout.setVisibility(View.VISIBLE);
            this.noticeCountText.setText(count + "");
            return;
        }
        this.noticeLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the location client with a 5000 ms scan span and the registered listener, then
     * requests one fix if the client reports it has started. onDestroy stops the client and
     * unregisters the listener.
     */
    private void initLocation()
    {
        this.locationClient = new LocationClient(this.getApplicationContext());
        this.locationListener = new LocationReceiver(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setNeedDeviceDirect(false);// 返回的定位结果不包含手机机头的方向
        option.setOpenGps(true);
        option.setAddrType("all");
        this.locationClient.setLocOption(option);
        this.locationClient.registerLocationListener(this.locationListener);
        this.locationClient.start();
        if (locationClient != null && locationClient.isStarted())
        {
            locationClient.requestLocation();
        }
        //启动定时器
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // LocationCheckRunnable first runs after 7195000 ms, which is two hours less five seconds.
        // It then repeats every 1440000 ms, which is 24 minutes, on a single background thread
        // until onDestroy calls shutdownNow.
        scheduledTask = scheduler.scheduleAtFixedRate(new LocationCheckRunnable(this), 1000 * 60 * 60 * 2 - 5000, 1000 * 60 * 24, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the version check on a daemon thread stored in syncThread, replacing any earlier handle
     * held there.
     */
    final void startVersionCheck()
    {
        this.syncThread = new Thread(versionCheckRunnable);
        this.syncThread.setDaemon(true);
        this.syncThread.start();
    }

    private void bindListeners()
    {
        this.ticketFlipper.setOnTouchListener(new MainTouchListener(this));
        this.ticketFlipper.setOnClickListener(new MainNoOpClickListener(this));
        this.recentTicketLayout.setOnClickListener(new MainTicketClickListener(this));
        this.nextTicketLayout.setOnClickListener(new MainLoginClickListener(this));
    }

    /**
     * With auto-login enabled and a network available, the login check runs on a new thread. With
     * auto-login but no network, nothing happens. Without auto-login, message 3 goes to uiHandler.
     */
    final void checkLoginAndSync()
    {
        if (AccountUtil.autoLogin(this))
        {
            if (NetworkUtil.isNetworkAvailable(this, true))
            {
                new Thread(this.loginCheckRunnable).start();
            }
            return;
        }
        this.uiHandler.sendEmptyMessage(3);
    }

    final void startSystemParamsSync()
    {
        // Passes false to isNetworkAvailable, where the other sync starters in this class pass
        // true.
        if (NetworkUtil.isNetworkAvailable(this, false))
        {
            new Thread(this.systemParamsRunnable).start();
        }
    }

    final void startNoticeSync()
    {
        if (NetworkUtil.isNetworkAvailable(this, true))
        {
            // Reuses a dialog that is already showing, so a second dialog is not stacked on top of
            // one left open by checkLoginStatus.
            if (this.progressDialog == null || !this.progressDialog.isShowing())
            {
                this.progressDialog = ProgressDialog.show(this, "", this.getString(R.string.loading_login));
                this.progressDialog.setCancelable(true);
                this.progressDialog.setCanceledOnTouchOutside(false);
            }
            new Thread(this.noticeRunnable).start();
        }
    }

    /**
     * Uses noticeDao from updateNoticeCount and screenHeight from initBanners, so both must have
     * run first. No dialog appears when there is no type-1 notice or when the latest one has a
     * read type other than 0.
     */
    final void showNoticeDialog()
    {
        // 显示公告
        int dialogHeight = this.screenHeight / 2;
        NoticeInfo notice = this.noticeDao.findLatestByType(1);
        if (notice != null && notice.getReadType() == 0)
        {
            this.noticeDialog = new NoticeDialog(this, notice, dialogHeight);
            this.noticeDialog.show();
            this.noticeDialog.setOnDismissListener(new MainDismissListener(this));
        }
    }

    private void startAutoFlip()
    {
        // 初始化滚动组件。The flip posted on the previous Handler is removed first.
        if (this.autoFlipHandler != null)
            this.autoFlipHandler.removeCallbacks(this.flipRunnable);
        // Called from onResume and, when logged in, from onRestart. Each call makes a new Handler
        // on the calling thread and schedules the first flip 5000 ms later.
        this.autoFlipHandler = new Handler();
        this.autoFlipHandler.postDelayed(this.flipRunnable, 5000L);
    }

    public boolean onDown(MotionEvent e)
    {
        return false;
    }


    final void setFlipListener()
    {

        // getInAnimation must not be null here; onFling sets it just before calling this method.
        this.ticketFlipper.getInAnimation().setAnimationListener(new MainAnimationListener(this));
    }


    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        boolean result = false;

        // A horizontal drag of more than 100 px counts as a swipe, and velocity is ignored. For
        // example, a start x of 400 and end x of 250 gives 150 and shows the next item, while an
        // end x of 550 gives -150 and shows the previous one.
        if (e1.getX() - e2.getX() > 100.0F)
        {
            // 向左滑动
            this.ticketFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_rightleft));
            this.ticketFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_rightleft));
            this.setFlipListener();
            this.ticketFlipper.showNext();
            // 先移除所有修改autoFlipHandler队列信息，然后重新插入新的滚动修改autoFlipHandler队列信息。
            this.autoFlipHandler.removeCallbacks(this.flipRunnable);
            this.autoFlipHandler.postDelayed(this.flipRunnable, 5000L);
            result = true;
        }
        else if (e1.getX() - e2.getX() < -100.0F)
        {
            // 向右滑动
            this.ticketFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_leftright));
            this.ticketFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_leftright));
            this.setFlipListener();
            this.ticketFlipper.showPrevious();
            // 先移除所有修改autoFlipHandler队列信息，然后重新插入新的滚动修改autoFlipHandler队列信息。
            this.autoFlipHandler.removeCallbacks(this.flipRunnable);
            this.autoFlipHandler.postDelayed(this.flipRunnable, 5000L);
            result = true;
        }

        return result;
    }

    public void exit(View v)
    {
        // Uses the same two-step exit as onBackPressed. The first call only shows a toast and arms
        // exitPending. The second finishes the activity and ends the process with System.exit(0).
        if (this.exitPending)
        {
            this.finish();
            System.exit(0);
            return;
        }
        MessageUtil.showToast(this, this.getString(R.string.press_again_exit), Toast.LENGTH_SHORT);
        this.exitPending = true;
    }

    public void goBuyTickets(View v)
    {
        this.startActivity(new Intent().setClass(this, SearchTicketActivity.class));
    }

    public void goHelp(View v)
    {
        this.startActivity(new Intent().setClass(this, HelpActivity.class));
    }

    public void goHistory(View v)
    {
        this.startActivity(new Intent().setClass(this, BuyTicketListActivity.class));
    }

    public void goMore(View v)
    {
        this.startActivity(new Intent().setClass(this, MoreActivity.class));
    }

    public void goMyTicket(View v)
    {
        // Logged-out users are sent to the login screen instead of the ticket list.
        if (loginState == 1)
        {
            this.startActivity(new Intent().setClass(this, MyTicketActivity.class));
            return;
        }
        this.startActivity(new Intent().setClass(this, LoginActivity.class));
    }

    public void goNotice(View v)
    {
        this.startActivity(new Intent().setClass(this, NoticeActivity.class));
    }

    public void gotoBaiduWeather(View v)
    {
        Intent intent = new Intent(this, BaiduWeatherActivity.class);
        // The page address travels under the extra key URL_VALUE, which the receiving activity
        // must use to read it.
        intent.putExtra("URL_VALUE", getString(R.string.weather_page_url));
        startActivity(intent);
    }

    // 返回键，点击返回键两次之内退出程序
    @Override
    public void onBackPressed()
    {
        if (this.exitPending)
        {
            this.finish();
            System.exit(0);
            return;
        }
        MessageUtil.showToast(this, this.getString(R.string.press_again_exit), Toast.LENGTH_SHORT);
        this.exitPending = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 将Activity设置为不显示标题。
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_main);
        // Views must be looked up before bindListeners attaches listeners to them.
        // checkLoginStatus runs before syncTickets, which dismisses any dialog the first one
        // opened.
        this.initCrashReport();
        this.initViews();
        this.initLocation();
        this.bindListeners();
        this.checkLoginStatus();
        this.syncTickets();
    }


    /**
     * Shuts down the scheduler, location client and weather work, then starts MainRefreshRunnable
     * on syncThread before calling super. clearMemory relies on imageLoader, which the first
     * initBanners call sets.
     */
    @Override
    protected void onDestroy()
    {
        // 关闭定时器
        if (this.scheduler != null && !this.scheduler.isShutdown())
        {
            this.scheduler.shutdownNow();
            this.scheduler = null;
        }
        if (this.locationClient != null)
        {
            this.locationClient.stop();
        }
        if (this.locationClient != null)
        {
            this.locationClient.unRegisterLocationListener(this.locationListener);
        }
        this.locationClient = null;
        if (this.loadTask != null && !this.loadTask.isCancelled())
        {
            this.loadTask.cancel(true);
        }
        if (this.weatherImageGetter != null)
        {
            this.weatherImageGetter.stop();
            this.weatherImageGetter = null;
        }
        this.weatherHtml = null;
        this.syncThread = new Thread(new MainRefreshRunnable(this));
        this.syncThread.start();
        super.onDestroy();
        this.imageLoader.clearMemory(this);
        if (this.syncThread != null && this.syncThread.isAlive())
        {
            this.syncThread.interrupt();
        }
        if (this.progressDialog != null && progressDialog.isShowing())
        {
            this.progressDialog.dismiss();
        }
    }

    // 分离窗口出错时停止翻页
    @Override
    public void onDetachedFromWindow()
    {
        try
        {
            super.onDetachedFromWindow();
        }
        catch (IllegalArgumentException e)
        {
            this.ticketFlipper.stopFlipping();
        }
    }

    public void onLongPress(MotionEvent e)
    {
    }

    @Override
    protected void onPause()
    {
        // Pausing removes the pending flip, and onResume posts a new one, so the banner does not
        // rotate while the screen is paused.
        this.autoFlipHandler.removeCallbacks(this.flipRunnable);
        super.onPause();
    }

    // 界面恢复可操作状态
    @Override
    protected void onRestart()
    {
        // Clears the exit arm and rebuilds the views with fresh ticket and notice data. onResume
        // follows and calls startAutoFlip again; that call removes the flip posted here, so only
        // one stays pending.
        this.exitPending = false;
        this.initViews();
        if (loginState == 1)
        {
            this.startAutoFlip();
        }
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        this.startAutoFlip();
        super.onResume();
    }


    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY)
    {
        return false;
    }

    public void onShowPress(MotionEvent e)
    {
    }

    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    @Override
    protected void onStart()
    {
        // isForeground stays true from onStart until onStop. currentActivity is set here and is
        // not cleared on stop.
        this.isForeground = true;
        currentActivity = this;
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        this.isForeground = false;
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Runs on both gaining and losing focus. After the first call, only the empty-panel height
        // is recomputed, because bannerPending is already false.
        this.initBanners();
        super.onWindowFocusChanged(hasFocus);
    }

}
