/*
 * Renders TicketInfo orders as list rows showing route, date, time, ticket count and total price,
 * and maps the numeric order status to a status string from resources. Row views are reused
 * through an OrderViewHolder kept in the view tag, so every bind must reset anything an earlier
 * order may have changed. Statuses 1 and 6 apply a ten-minute payment window measured from the
 * order's operation time, showing either a remaining-time countdown or a timeout label; status 11
 * splits on the refund amount. The order number is written into a separate text view on each bind.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renviza.soltezo.R;
import com.renviza.util.DateTimeUtils;
import com.soltezo.greendao.TicketInfo;

import java.util.List;

/**
 * 车票列表页面Adapter。
 */
public class OrderListAdapter extends BaseAdapter {
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private List<TicketInfo> tickets;

	/**
	 * 构造函数。
	 * @param context Activity上下文。
	 * @param tickets 记录列表。
	 */
	public OrderListAdapter(Context context, List<TicketInfo> tickets) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.tickets = tickets;
	}
	
	@Override
	public int getCount() {
		return tickets != null ? tickets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the TicketInfo record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketInfo ticket = tickets.get(position);
		OrderViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = inflater.inflate(R.layout.ticket_item_layout2, null);
			holder.routeText = ((TextView) convertView
					.findViewById(R.id.routeTextView));
			holder.dateText = ((TextView) convertView
					.findViewById(R.id.dateTextView));
			holder.statusText = ((TextView) convertView
					.findViewById(R.id.statusTextView));
			holder.countText = ((TextView) convertView
					.findViewById(R.id.countTextView));
			holder.timeText = ((TextView) convertView
					.findViewById(R.id.timeTextView));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.priceTextView));
			holder.refundLayout = (LinearLayout)convertView
					.findViewById(R.id.refund_layout);
			holder.countdownLayout = (LinearLayout)convertView
					.findViewById(R.id.countdown_layout);
			holder.countdownText = (TextView)convertView
					.findViewById(R.id.countdownTextView);
			holder.refundText = (TextView)convertView
					.findViewById(R.id.refundTextView);
			
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.countText.setText(String.valueOf(ticket.getTKCount()));
		holder.routeText.setText(ticket.getTKOwnerStationName() + "-"
				+ ticket.getTKDstName());
		holder.timeText.setText(ticket.getTKTime());
		holder.dateText.setText(ticket.getTKDate());
		// The refund row is hidden on every bind and only shown again by status 11 with a positive
		// refund, so a recycled row never keeps another order's refund.
		holder.refundLayout.setVisibility(View.GONE);
		// Status codes not listed here (for example 0) leave the status text and countdown
		// visibility as the recycled row last had them.
		switch (ticket.getTKOrderStatus()) {
		case 1:
		case 6:
			// 下单后10分钟内未支付视为超时
			if (System.currentTimeMillis() - 
					DateTimeUtils.parseDateTimeOrZero(ticket.getTKOpTime()) 
					> 600000L) {
				holder.countdownLayout.setVisibility(View.GONE);
				holder.statusText.setText(context.getString(R.string.ticket_status_timeout));
			} else {
				holder.countdownLayout.setVisibility(View.VISIBLE);
				holder.statusText.setText(context.getString(R.string.ticket_status_wait_pay));
				// Remaining time is 600000 minus elapsed; an order placed 3 minutes (180000 ms)
				// ago passes 420000 ms, seven minutes, to formatDuration.
				holder.countdownText.setText(DateTimeUtils.
						formatDuration(600000L 
							- (System.currentTimeMillis() - DateTimeUtils.parseDateTimeOrZero(ticket.getTKOpTime()))));
			}
			break;
		case 2:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_wait_ticket));
			break;
		case 3:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_timeout));
			break;
		case 4:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_pay_failed));
			break;
		case 5:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_completed));
			break;
		case 7:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_refunded));
			break;
		case 8:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_refund_failed));
			break;
		case 9:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_pay_success));
			break;
		case 10:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_write_failed));
			break;
		case 11:
			holder.countdownLayout.setVisibility(View.GONE);
			// A negative refund matches neither branch, so the status text stays as the recycled
			// row last set it.
			if (ticket.getTKRefund() == 0) {
				holder.statusText.setText(context.getString(R.string.ticket_status_pay_failed));
			} else if (ticket.getTKRefund() > 0) {
				holder.statusText.setText(context.getString(R.string.ticket_status_part_refund));
				holder.refundLayout.setVisibility(View.VISIBLE);
				holder.refundText.setText(String.valueOf(ticket.getTKRefund()));
			}
			break;
		case 12:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_wait_refund));
			break;
		case 13:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_refund_requesting));
			break;
		// Status 20 shares the waiting-for-ticket label with status 2.
		case 20:
			holder.countdownLayout.setVisibility(View.GONE);
			holder.statusText.setText(context
					.getString(R.string.ticket_status_wait_ticket));
			break;
		}
		// The total price is shown as its plain numeric text with no currency unit.
		holder.priceText.setText(String.valueOf(ticket.getTKTotalPrice()));
		// MyTicketActivity finds the tapped order by this text.
		((TextView) convertView.findViewById(R.id.value_code)).setText(ticket.getTKOrderNo());
		return convertView;
	}

}
