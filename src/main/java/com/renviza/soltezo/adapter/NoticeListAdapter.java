/*
 * Backs a list view with NoticeInfo records, inflating one notice row per new view and caching its
 * button and title view in a NoticeViewHolder stored as the view's tag. Rows for records flagged
 * as deleted show an empty title instead of the record's title.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renviza.soltezo.R;
import com.soltezo.greendao.NoticeInfo;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter {
	private Context context;
	
	private LayoutInflater inflater;

	private List<NoticeInfo> notices;
	
	public NoticeListAdapter(Context context, List<NoticeInfo> notices) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices != null ? notices.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself, not the NoticeInfo record at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder = null;
		if (convertView == null) {
			holder = new NoticeViewHolder(this);
			convertView = inflater.inflate(R.layout.notice_info_layout, null);
			holder.actionButton = ((Button) convertView
					.findViewById(R.id.deleteButton));
			holder.titleText = ((TextView) convertView
					.findViewById(R.id.titleTextView));
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set when it was first inflated, so the
			// view lookups are skipped.
			holder = (NoticeViewHolder) convertView.getTag();
		}
		if (!notices.get(position).getIsDelete()) {
			holder.titleText.setText(notices.get(position).getTitle());
		} else {
			holder.titleText.setText("");
		}
		return convertView;
	}

}
