/*
 * Lists up to five recent tickets for the logged-in user from the local database and lets the user
 * open the search screen. While loading, if no stations are stored locally, it also starts a
 * server station refresh on a background thread behind a modal progress dialog, but only when the
 * last update is more than seven days old and the network is available. The Handler and the
 * Runnable are both built around this activity. onDestroy sets the volatile destroyed flag,
 * interrupts the thread and closes the dialog.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.renviza.soltezo.adapter.TicketAdapter;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.StationInfo;
import com.soltezo.greendao.TicketInfo;

import java.util.ArrayList;
import java.util.List;

public class BuyTicketListActivity extends BaseActivity {
    private TextView searchButton, emptyText;
    private ListView ticketListView;
    /**
     * Created empty in initDaos and filled by loadTickets; this same list is what the
     * TicketAdapter shows.
     */
    List<TicketInfo> tickets;

    private TicketInfoRepository ticketDao;
    StationInfoRepository stationDao;

    /*** 根据线程内的状态停止线程 */
    volatile boolean destroyed = false;

    /***
     * 从服务器加载站点信息的状态变量
     */
    boolean loading = false;
    ProgressDialog progressDialog;
    /**
     * Created when the instance is created and holds this activity, so messages from the loader
     * thread reach its UI.
     */
    Handler handler = new BuyTicketListHandler(this);

    Thread loaderThread;

    /**
     * Must run before loadTickets, which reads both repositories and appends to tickets.
     */
    private void initDaos() {
        ticketDao = new TicketInfoRepository(this);
        stationDao = new StationInfoRepository(this);
        tickets = new ArrayList<TicketInfo>();
    }

    private void bindViews() {
        ticketListView = (ListView) findViewById(R.id.list_my_tickets);
        searchButton = (TextView) findViewById(R.id.tv_search_station);
        emptyText = (TextView) findViewById(R.id.empty);
    }

    private void loadTickets() {
        // A null or empty station result triggers syncStations; the ticket list below is built
        // either way without waiting for that refresh.
        List<StationInfo> stations = stationDao.queryRaw("",
                new Object[] {});
        // 无法获取购票站点信息
        if(stations == null || stations.size() <=0){
            syncStations();
        }

        // Tickets are shown only when loginState is 1 and a current user exists; otherwise only
        // the login prompt is set.
        if(MainActivity.loginState == 1 && MainActivity.currentUser != null){
            // Filters by the user's server id, groups rows so that each owner-station and
            // destination pair appears once, and orders by update time, newest first.
            List<TicketInfo> dbItems = ticketDao
                    .queryRaw(
                            " where CUST_ID = ? group by TKOWNER_STATION_NAME,TKDST_NAME order by UPDATE_TIME desc"
                            , new Object[] { String.valueOf(MainActivity.currentUser.getServerId()) });
            if (dbItems != null && dbItems.size() > 0) {
                // 提供已购车票查看接口，只加载前5张车票
                if(dbItems.size() > 5){
                    for(int i=0; i < 5; i++){
                        tickets.add(dbItems.get(i));
                    }
                    TicketAdapter adapter = new TicketAdapter(this, tickets);
                    ticketListView.setAdapter(adapter);
                }else{
                    for(int i=0; i < dbItems.size(); i++){
                        tickets.add(dbItems.get(i));
                    }
                    TicketAdapter adapter = new TicketAdapter(this, tickets);
                    ticketListView.setAdapter(adapter);
                }
            } else {
                emptyText.setText(getString(R.string.no_recent_tickets));
            }
        } else {
            emptyText.setText("您还未登录,请登录后查看");
        }
    }

    /*** 绑定事件 **/
    private void bindListeners() {
        ticketListView.setOnItemClickListener(new TicketListItemClickListener(this));
        searchButton.setOnClickListener(new SearchTicketButtonListener(this));
    }

    /**
     * 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days. If getLastUpdateTime returns 0,
     * the difference equals the current epoch time, which is far above that limit, so a refresh is
     * attempted.
     */
    private void syncStations() {
        long lastTime = stationDao.getLastUpdateTime();
        // 7天之后更新数据
        if ((System.currentTimeMillis() - lastTime) > 604800000L) {
            // The refresh starts only when checkNetwork returns true; otherwise nothing happens
            // and loading stays false.
            if (NetworkUtil.checkNetwork(this, true)) {
                loading = true;
                progressDialog = ProgressDialog.show(
                        this, "",
                        getString(R.string.alert_load_station_from_server));
                // The dialog cannot be closed by Back or by a touch outside it; within this class,
                // only onDestroy dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // The Runnable holds this activity, and the thread reference is kept so that
                // onDestroy can interrupt it.
                loaderThread = new Thread(new StationLoadRunnable(this));
                loaderThread.start();
            }
        }
    }

    /**
     * 跳转到车票购买页面
     */
    public void goBuyTickets(View view) {
        Intent intent = new Intent();
        intent.setClass(this, SearchTicketActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 假设当前Activity 即为主菜单,则finish()跳转到主页面
     */
    public void goHome(View view) {
        finish();
    }

    /**
     * 跳转到更多功能页面
     */
    public void goMore(View view) {
        startActivity(new Intent().setClass(this, MoreActivity.class));
        finish();
    }

    /*** 跳转到个人中心 **/
    public void goMyTicket(View view) {
        // loginState 1 leads to the user's tickets; any other value sends the user to the login
        // screen instead. Either way this screen finishes.
        if(MainActivity.loginState == 1){
            startActivity(new Intent().setClass(this, MyTicketActivity.class));
            finish();
        }else{
            startActivity(new Intent().setClass(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_buy_ticket_list);
        initDaos();
        bindViews();
        loadTickets();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*** 销毁子线程 **/
        destroyed = true;
        if (loaderThread != null) {
            if (loaderThread.isAlive()) {
                // The thread is interrupted only when it exists and is still alive; a thread that
                // was never started leaves loaderThread null.
                loaderThread.interrupt();
            }
        }
        /*** 关闭进度条 **/
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
