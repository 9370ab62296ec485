/*
 * Lists the locally stored notices that are not marked deleted. Then, when a network is available,
 * it shows a cancelable loading dialog and starts NoticeLoadRunnable on a new thread, with
 * NoticeHandler created to receive its results. The local list is shown first, so the screen has
 * content even without a network.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.renviza.soltezo.adapter.NoticeListAdapter;
import com.renviza.soltezo.database.NoticeInfoRepository;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: 公告列表</p>
 */
public class NoticeActivity extends BaseActivity {
	/**
	 * Created only when a network is available; otherwise it stays null.
	 */
	ProgressDialog progressDialog;
	private ListView noticeList;
    List<NoticeInfo> notices;
    private NoticeInfoRepository noticeInfoRepository;
	/**
     *初始化
     */
	private void initData() {
		notices= new ArrayList<NoticeInfo>();
		noticeInfoRepository=new NoticeInfoRepository(this);
	}
	/**
     * 加载界面元素
     */
	private void bindViews() {
		noticeList=(ListView) findViewById(R.id.notice_list);
	}
	/**
     * 绑定界面事件
     */
	private void bindListeners() {
        // The listener receives this activity, giving it access to the notices list.
        noticeList.setOnItemClickListener(new NoticeItemClickListener(this));
	}
	
	Runnable loadRunnable=new NoticeLoadRunnable(this);
    Handler handler=new NoticeHandler(this);
	

	/**
	 * Replaces notices with the rows whose IS_DELETE is 0 and attaches a new adapter over them;
	 * the list view must already be bound.
	 */
	final void loadNotices(){
		String whereString="where IS_DELETE="+ 0;
		  notices = noticeInfoRepository.queryRaw(whereString);
		  NoticeListAdapter noticeAdapter=new NoticeListAdapter(this, notices);
		  noticeList.setAdapter(noticeAdapter);
	}
	public void exit(View v){
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.notice_list);
		initData();
		bindViews();
		bindListeners();
		loadNotices();
		if (NetworkUtil.isNetworkAvailable(this, true)) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.tip_load_data));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			new Thread(loadRunnable).start();
		}
	}
	
	
	
}
