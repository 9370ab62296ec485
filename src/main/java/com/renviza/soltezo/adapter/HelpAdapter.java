/*
 * Shows help entries as rows holding a title and a button, caching both views in a HelpViewHolder
 * stored as the row's tag. Only entries whose delete flag is explicitly false show their title;
 * every other entry renders a blank row.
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
import com.soltezo.greendao.HelpInfo;

import java.util.List;

public class HelpAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<HelpInfo> helps;
	
	public HelpAdapter(Context context, List<HelpInfo> helps) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		
		this.helps = helps;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never called.
		return helps != null ? helps.size() : 0;
	}


	@Override
	public Object getItem(int position) {
		// Both getItem and getItemId return the position rather than the HelpInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		HelpViewHolder holder;
		
		if(convertView == null) {
			holder = new HelpViewHolder(this);
            convertView = inflater.inflate(R.layout.adapter_help_list, null);
            // The button is looked up and cached but gets no text or listener here.
            holder.actionButton = (Button)convertView.findViewById(R.id.helpDeleteButton);
            holder.titleView = (TextView)convertView.findViewById(R.id.helpTitle);
            
            convertView.setTag(holder);
		}
		else {
			holder = (HelpViewHolder) convertView.getTag();
		}

		// Read after the holder is resolved; the title below fetches the same element again by
		// position.
		HelpInfo info = helps.get(position);
		// A title is set only when IsDelete is explicitly false. A null entry or a null flag
		// clears it.
		if(info != null && info.getIsDelete() != null && !info.getIsDelete())
			holder.titleView.setText(helps.get(position).getTitle());
		else
			holder.titleView.setText("");
		
		return convertView;
	}
}
