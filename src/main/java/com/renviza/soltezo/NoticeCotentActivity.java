/*
 * Shows one notice by its server ID, taken from the "serverId" extra, or 0 when the extra is
 * absent. The local record is marked read with read type 1 and saved, its title is shown, and its
 * HTML contents are loaded into a transparent WebView. When a network is available, a cancelable
 * loading dialog is shown and NoticeContentLoadRunnable runs on a new thread, with
 * NoticeContentHandler created alongside it.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.renviza.soltezo.database.NoticeInfoRepository;
import com.renviza.util.BaseActivity;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.NoticeInfo;

/**
 * <p>Title: 公告详细</p>
 */
public class NoticeCotentActivity extends BaseActivity {

	ProgressDialog progressDialog;
	private TextView titleText;
	private WebView contentView;
	//公告服务器ID
	int serverId=0;
	private NoticeInfoRepository noticeInfoRepository;
	/**
     *初始化
     */
	private void initData() {
		noticeInfoRepository=new NoticeInfoRepository(this);
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null&&bundle.containsKey("serverId")){
			serverId=bundle.getInt("serverId");
		}
	}
	/**
     * 加载界面元素
     */
	private void bindViews() {
		titleText=(TextView) findViewById(R.id.notice_title);
		contentView=(WebView) findViewById(R.id.notice_content);
		contentView.setBackgroundColor(Color.TRANSPARENT); //设置背景色
		// bindViews loads the notice, so initData must run first to set serverId and the
		// repository.
		loadNotice();
	}

	Runnable loadRunnable=new NoticeContentLoadRunnable(this);
    Handler handler=new NoticeContentHandler(this);

	/**
	 * A notice missing from the local table leaves the title and content empty.
	 */
	final void loadNotice(){
		NoticeInfo notice = noticeInfoRepository.findByServerId(serverId);
		if(notice!=null){
			notice.setReadType(1);
			noticeInfoRepository.update(notice);
			titleText.setText(notice.getTitle());
			// With a null base URL, relative links in the contents have nothing to resolve
			// against.
			contentView.loadDataWithBaseURL(null, notice.getContents(),"text/html", "utf-8",null);
		}
	}
	public void exit(View v){
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.notice_content);
		initData();
		bindViews();
		if (NetworkUtil.isNetworkAvailable(this, true)) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.tip_load_data));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			new Thread(loadRunnable).start();
		}
	}
	
	
	
}
