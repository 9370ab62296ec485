/*
 * Adapts a list of SchStationInfo schedule entries to rows showing the station and node name,
 * departure time, remaining ticket count and price in yuan. The list starts null and is replaced
 * through setStations, which does not call notifyDataSetChanged, so the caller must do that for
 * the view to refresh. Rows are reused through a StationViewHolder kept in the view tag and reset
 * before each rebind.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renviza.soltezo.R;
import com.soltezo.greendao.SchStationInfo;

import java.util.List;

public class StationListAdapter extends BaseAdapter {
	private Context context;

	private List<SchStationInfo> stations;
	
	private LayoutInflater inflater;
	
	public StationListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public void setStations(List<SchStationInfo> stations) {
		this.stations = stations;
	}

	@Override
	public int getCount() {
		return stations != null ? stations.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the SchStationInfo record itself, or null while no list has been set.
		return stations != null ? stations.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Yields -1 when there is no list, the position is negative or the list is empty;
		// otherwise the entry's local id, or the position for a null entry.
		long itemId = -1L;
		if (stations != null && position >= 0 && stations.size() > 0) {
			SchStationInfo station = stations.get(position);
			if (station != null) {
				itemId = station.getLocalId();
			} else {
				itemId = position;
			}
		}
		return itemId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StationViewHolder holder = null;
		if (convertView == null) {
			holder = new StationViewHolder(this);
			convertView = inflater.inflate(R.layout.station_info_layout, null);
			holder.nameText = ((TextView) convertView
					.findViewById(R.id.stationNameTextView));
			holder.timeText = ((TextView) convertView
					.findViewById(R.id.stationTimeTextView));
			holder.countText = ((TextView) convertView
					.findViewById(R.id.stationCountTextView));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.stationPriceTextView));			
			
			convertView.setTag(holder);
		} else {
			holder = (StationViewHolder) convertView.getTag();
			holder.reset();
		}
		
		SchStationInfo station = stations.get(position);
		if (station != null) {
			// The name shows only when both the station and the node name are non-empty; otherwise
			// the field is blanked.
			if (!TextUtils.isEmpty(station.getSchStationName()) && !TextUtils.isEmpty(station.getSchNodeName())) {
				holder.nameText.setText(station.getSchStationName() + " - " + station.getSchNodeName());
			} else {
				holder.nameText.setText("");
			}
			holder.priceText.setText(station.getSchPrice() + " 元");
			holder.countText.setText(String.valueOf(station.getSchTicketCount()));
			// In "滚动" mode the time is shown as a latest valid boarding time and the text is
			// enlarged to 16 (scaled pixels for this overload).
			if (!TextUtils.isEmpty(station.getSchMode()) && station.getSchMode().equals("滚动")) {
				holder.timeText.setText(station.getSchTime() + "前乘坐有效");
				holder.timeText.setTextSize(16);
			} else {
				holder.timeText.setText(station.getSchTime());
			}
		}
		return convertView;
	}
}
