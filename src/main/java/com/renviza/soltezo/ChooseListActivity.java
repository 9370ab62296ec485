/*
 * Shows a pickable list of areas, of stations within an area, or of destinations, chosen by the
 * "status" extra (1, 2 or 3). Cases 1 and 2 read only the local database. Case 3 gathers station
 * codes for either one named station or every station in the area, and, if the network is
 * available, passes them to StationRefreshTask. Typed text is handled by StationSearchTextWatcher
 * together with the Runnable and Handler built on this activity, and results reach the list
 * through showSearchResult. onDestroy sets the destroyed flag, cancels the task and drops the code
 * list and the items array.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renviza.soltezo.database.CityInfoRepository;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.database.StationNodeInfoRepository;
import com.renviza.soltezo.remote.StationQuery;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.CityInfo;
import com.soltezo.greendao.StationInfo;
import com.seltara.greendao.StationNodeInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 从列表中选择站点与目的地
 * 1、initData()
 *    初始化页面数据状态
 * 2、loadList()
 *    加载列表数据
 *    区别：区域列表、站点列表还是目的站
 * 3、bindListeners()
 *    事件绑定
 */
public class ChooseListActivity extends BaseActivity {
    LinearLayout loadingLayout;
    private TextView titleText;
    ListView listView;

    /**用于存储城市信息的数据访问对象*/
    private CityInfoRepository cityDao;
    /**用于存储站点信息的数据访问对象*/
    private StationInfoRepository stationDao;
    /**用于存储站点编码的数据访问对象*/
    StationNodeInfoRepository nodeDao;

    /**
     * Replaced with a new StationQuery in initData before any list or listener is set up.
     */
    StationQuery loader = null;
    EditText searchInput;
    private LinearLayout clearLayout;
    private LinearLayout subListLayout;

    // 显示在列表上的数据
    String[] items;
    /** 显示列表的类型 1:区域 2:站点 3:目的地站 */
    private int listStatus = 0;

    /** 页面显示的区域与站点 */
    private String area = "", station = "";
    String keyword = null;
    /**
     * Set only in the point-to-point branch of case 3, to the one station's code; otherwise it
     * stays empty.
     */
    String stationCode = "";
    long lastTime = 0;
    /**
     * Filled only in case 3. onDestroy clears it and sets it to null, so nothing may use it after
     * the screen is destroyed.
     */
    private List<String> stationCodes = new ArrayList<String>();

    private StationRefreshTask stationTask = null;

    /*** 根据线程内的状态停止线程 */
    volatile boolean destroyed = false;

    boolean filtering = false;
    /**
     * Both are built when the instance is created and hold this activity, so the search work can
     * update its list.
     */
    Runnable searchRunnable = new StationQueryRunnable(this);
    Handler searchHandler = new StationListHandler(this);

    /**
	 * 初始化控件数据
	 */
	private void initData() {
		cityDao = new CityInfoRepository(this);
		stationDao = new StationInfoRepository(this);
		nodeDao = new StationNodeInfoRepository(this);

		loader = new StationQuery(this);
		Intent intent = getIntent();
		// Each extra is read only if present. A missing "status" leaves listStatus at 0, which
		// matches no case in loadList, so the list stays empty. A missing "area" or "station"
		// leaves an empty string.
		if (intent != null) {
			if (intent.hasExtra("status")) {
				listStatus = intent.getExtras().getInt("status");
			}
			if (intent.hasExtra("area")) {
				area = intent.getExtras().getString("area");
			}
			if (intent.hasExtra("station")) {
				station = intent.getExtras().getString("station");
			}
		}
	}

    /***
     * 显示搜索的结果
     *
     * @param stations
     *            待显示的站点
     */
    final void showSearchResult(final List<StationNodeInfo> stations) {
        // Reads the current text of the search box. If the box is empty, nothing changes,
        // including the loading indicator, so results that arrive after the box is cleared are
        // ignored.
        String keyword = searchInput.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            loadingLayout.setVisibility(View.GONE);

            /*** 判断是否有搜索结果 **/
            if (stations != null && stations.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                /**
                 * 构造站点列表显示数据，去除重复值，并在指定容器容加入站点数据。
                 */
                List<String> items = new ArrayList<String>();
                // Keeps the first occurrence of each non-empty node name, in input order. For
                // example, names A, A, null and B give the list [A, B].
                for (int i = 0, len = stations.size(); i < len; i++) {
                    StationNodeInfo info = stations.get(i);
                    if (info != null
                            && !TextUtils.isEmpty(info.getNDName())
                            && !items.contains(info.getNDName())) {
                        items.add(info.getNDName());
                    }
                }
                // items is replaced only when at least one usable name was found. If every name is
                // empty, the adapter below is built from the previous items array.
                if (items != null && items.size() > 0) {
                    ChooseListActivity.this.items = items.toArray(new String[items.size()]);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        ChooseListActivity.this,
                        R.layout.item_normal, ChooseListActivity.this.items);
                listView.setAdapter(adapter);
            } else {
                // A null or empty result hides the list but leaves the previous adapter in place.
                listView.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.list_api);
        titleText = (TextView) findViewById(R.id.tv_station_list_title);
        searchInput = (EditText) findViewById(R.id.edit_search_query);
        // loadingLayout is looked up only when it is not already set.
        if (loadingLayout == null) {
            loadingLayout = (LinearLayout) findViewById(R.id.layout_search_loading);
        }
        clearLayout = (LinearLayout) findViewById(R.id.layout_search_clear);
        subListLayout = (LinearLayout) findViewById(R.id.layout_sub_list);
    }

    /**
	 * 加载站点数据
	 */
	private void loadList() {
		// In cases 1 and 2 the array is sized to the query result. A null row leaves a null slot
		// at its index, so positions in the list match positions in the result.
		switch (listStatus) {
		case 1:
			titleText.setText(getString(R.string.label_city_choose));

			List<CityInfo> areas = cityDao.getAll();
			int areaCount = (areas != null) ? areas.size() : 0;
			items = new String[areaCount];
			for (int i = 0; i < areaCount; i++) {
				CityInfo info = areas.get(i);
				if (info != null) {
					items[i] = info.getSTDistrict();
				}
			}
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.item_normal, items);
			listView.setAdapter(adapter1);
            break;
            case 2:
                titleText.setText(getString(R.string.label_station_choose));

                // Stations are selected by the area passed in the intent; an empty area simply
                // matches whatever rows have that value.
                List<StationInfo> stations = stationDao
                        .queryRaw(" where STDISTRICT=? ", area);
                int stationCount = (stations != null) ? stations.size() : 0;
                items = new String[stationCount];
                for (int i = 0; i < stationCount; i++) {
                    StationInfo info = stations.get(i);
                    if (info != null) {
                        items[i] = info.getSTFullName();
                    }
                }
                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                        R.layout.item_normal, items);
                listView.setAdapter(adapter2);
                break;
            /*** 选择目的地类型 **/
            case 3: {
                titleText.setText(getString(R.string.label_dest_choose));
                subListLayout.setVisibility(View.VISIBLE);

                // An empty station, or the unlimited label, means every station in the area is
                // used (point-to-line). Otherwise only the named station is used (point-to-point).
                if (TextUtils.isEmpty(station)
                        || station.equals(getString(R.string.unlimited))) {
                    List<StationInfo> stationInfos = stationDao
                            .queryRaw(" where STDISTRICT=? ", area);
                    int stationLen = (stationInfos!=null)?stationInfos.size():0;
                    /*** 点线搜索 **/
                    for(int i = 0; i < stationLen; i++){
                        if(stationInfos.get(i) != null){
                            // Each row is looked up again by its full name to get the station
                            // code. Rows with no match by name add no code.
                            StationInfo info = stationDao.findByFullName(stationInfos.get(i).getSTFullName());
                            if(info != null){
                                stationCodes.add(info.getSTCode());
                            }
                        }
                    }
                } else {
                    StationInfo info = stationDao.findByFullName(station);
                    /*** 点到点搜索 **/
                    if (info != null) {
                        stationCodes.add(info.getSTCode());
                        stationCode = info.getSTCode();
                    }
                }
                /*** 只有在网络连接上时才加载目的地站点 **/
                if (stationCodes.size() > 0) {
                    if (NetworkUtil.checkNetwork(this, true)) {
                        stationTask = new StationRefreshTask(this);
                        // All collected codes are passed to the task at once as one array.
                        stationTask.execute(stationCodes.toArray(new String[stationCodes.size()]));
                    }
                }
            }
        }
    }

	private void bindListeners() {
        listView.setOnItemClickListener(new StationItemClickListener(this));
        // 清空搜索内容
        clearLayout.setOnClickListener(new StationConfirmListener(this));
        searchInput.addTextChangedListener(new StationSearchTextWatcher(this));
	}

    public void exit(View view) {
		finish();
	}

    @Override
    public void onBackPressed() {
        // Only closes this picker; the screen that opened it is shown again.
        finish();
        super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_choose_list);

        initData();
        bindViews();
        loadList();
        bindListeners();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*** 禁用子线程 **/
        destroyed = true;
        if (stationTask != null) {
            if (!stationTask.isCancelled()) {
                stationTask.cancel(true);
            }
        }
        // The list is emptied and released only after the task has been cancelled, so the code
        // array passed to the task is not affected.
        if (stationCodes != null) {
            stationCodes.clear();
            stationCodes = null;
        }
        if (items != null) {
            items = null;
        }
    }
}
