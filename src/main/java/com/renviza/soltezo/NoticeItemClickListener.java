/*
 * Opens NoticeCotentActivity for the tapped notice and passes its server id as the int extra
 * "serverId".
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.greendao.NoticeInfo;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeActivity activity;

	NoticeItemClickListener(NoticeActivity noticeActivity) {
		activity = noticeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.notices directly, so that list must stay in the same order as
		// the adapter rows.
		NoticeInfo info = activity.notices.get(position);
		int noticeId = info.getServerId();			
		Intent intent = new Intent();
		intent.setClass(activity, NoticeCotentActivity.class);
		intent.putExtra("serverId", noticeId);
		activity.startActivity(intent);
	}
}
