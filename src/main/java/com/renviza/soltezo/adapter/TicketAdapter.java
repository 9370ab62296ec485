/*
 * Binds TicketInfo items to rows showing the owner station name and the destination name. The two
 * TextViews are cached in a TicketViewHolder stored as the row's tag.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renviza.soltezo.R;
import com.soltezo.greendao.TicketInfo;

import java.util.List;

public class TicketAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TicketInfo> tickets;
	
	public TicketAdapter(Context context, List<TicketInfo> tickets) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		
		this.tickets = tickets;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked for a position.
		return tickets != null ? tickets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Both getItem and getItemId return the position rather than data from the ticket.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		TicketInfo info = tickets.get(position);
		TicketViewHolder holder;
		
		// A null convertView means a fresh row: inflate it, look up the views once and tag it with
		// the holder. Otherwise the tagged holder is reused.
		if(convertView == null) {
			holder = new TicketViewHolder(this);
            convertView = inflater.inflate(R.layout.adapter_ticket_list, null);
            holder.stationView = (TextView)convertView.findViewById(R.id.ticketStation);
            holder.destView = (TextView)convertView.findViewById(R.id.ticketDest);
            
            convertView.setTag(holder);
		}
		else {
			holder = (TicketViewHolder)convertView.getTag();
		}
		
		holder.stationView.setText(info.getTKOwnerStationName());
		holder.destView.setText(info.getTKDstName());
		
		return convertView;
	}
}
