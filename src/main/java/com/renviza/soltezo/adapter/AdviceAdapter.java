/*
 * Feeds a list view with one row per AdviceInfo. Each row layout is inflated once and its three
 * TextViews are cached in an AdviceViewHolder, which is stored as the row's tag so recycled rows
 * skip the lookups. Each row shows a type label, a code read from MainActivity.currentUser and the
 * submit time.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renviza.soltezo.MainActivity;
import com.renviza.soltezo.R;
import com.renviza.soltezo.model.AdviceInfo;

import java.util.List;

public class AdviceAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<AdviceInfo> advices;
	
	public AdviceAdapter(Context context, List<AdviceInfo> advices){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.advices = advices;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list stays empty instead of failing.
		return advices != null ? advices.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the AdviceInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		AdviceInfo info = advices.get(position);
		AdviceViewHolder holder;
		
		if(convertView == null) {
			holder = new AdviceViewHolder(this);
            convertView = inflater.inflate(R.layout.adapter_advice_list, null);
            holder.typeView = (TextView)convertView.findViewById(R.id.adviceType);
            holder.codeView = (TextView)convertView.findViewById(R.id.adviceTel);
            holder.timeView = (TextView)convertView.findViewById(R.id.adviceTime);            
            convertView.setTag(holder);
		}
		else {
			holder = (AdviceViewHolder)convertView.getTag();
		}
		
		String type = "";
		// Type "1" and "2" map to fixed labels, and any other value is shown as given; for
		// example, "3" appears as "3".
		if(info.Type.equals("1"))
			type = "投诉";
		else if(info.Type.equals("2"))
			type = "建议";
		else type = info.Type;
		holder.typeView.setText(type);
		// The code comes from the current user rather than from info, so every row shows the same
		// value.
		holder.codeView.setText(MainActivity.currentUser.getCode());
		holder.timeView.setText(info.SubmitTime);
		
		return convertView;
	}
}
