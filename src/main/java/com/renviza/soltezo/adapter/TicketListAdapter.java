/*
 * Renders ticket rows with seat, price, type, a status label chosen from TKStatus, optional
 * passenger details and an insurance section. Two constructor flags decide whether passenger
 * details appear and whether some statuses reveal the action layout. The insurance section splits
 * comma-separated fee and bill strings and counts refunded bills from getBackInsBill. It then
 * shows the total fee, the number of copies left, and each bill number colored by refund state
 * through Html.fromHtml.
 */
package com.renviza.soltezo.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renviza.soltezo.R;
import com.soltezo.greendao.TicketInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TicketListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TicketInfo> tickets;
	
	/**
	 * When true, getView makes the passenger block visible; when false, the block's visibility is
	 * left as it was.
	 */
	private boolean showPassengers;
	/**
	 * Lets statuses 1, 3, 4 and 5 show the action layout; statuses 0 and 2 always hide it.
	 */
	private boolean showActions;
	
	public TicketListAdapter(Context context, List<TicketInfo> tickets, boolean showPassengers, boolean showActions ) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.tickets = tickets;
		
		this.showPassengers = showPassengers;
		this.showActions = showActions;
	}
	
	@Override
	public int getCount() {
		return tickets != null ? tickets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		TicketInfo info = tickets.get(position);
		TicketListViewHolder holder = null;
		
		if(convertView == null) {
			holder = new TicketListViewHolder();
            convertView = inflater.inflate(R.layout.adapter_ticketlist_list, null);
            holder.seatView = (TextView) convertView.findViewById(R.id.ticketlistSeat);
            holder.statusView = (TextView) convertView.findViewById(R.id.ticketlistStatus);
            holder.priceView = (TextView) convertView.findViewById(R.id.ticketlistPrice);
            holder.typeView = (TextView) convertView.findViewById(R.id.ticketlistType);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.ticketlistTakeStyleLayout);
            
            holder.passengerLayout = (LinearLayout) convertView.findViewById(R.id.ticketlistPassengerLayout);
            holder.passengerNameView = (TextView) convertView.findViewById(R.id.selectpassengername);
            holder.passengerTelView = (TextView) convertView.findViewById(R.id.selectpassengertel);
            holder.passengerCerView = (TextView) convertView.findViewById(R.id.selectpassengercerNo);
            
            holder.insuranceLayout = (LinearLayout) convertView.findViewById(R.id.ticketlistInsuranceLayout);
            holder.insFeeView = (TextView) convertView.findViewById(R.id.ticketlistInsurancePrice);
            holder.insCountView = (TextView) convertView.findViewById(R.id.iticketlistInsurancePcount);
            holder.insBillLayout = (LinearLayout) convertView.findViewById(R.id.ticketlistinsurancebillno);
            holder.insBillView = (TextView) convertView.findViewById(R.id.ticketlistinsurancebillnoinfo);
            
            convertView.setTag(holder);
		}
		else {
			holder = (TicketListViewHolder)convertView.getTag();
		}
		
		holder.seatView.setText(String.valueOf(info.getTKSeat()));
		// The price is placed between a currency sign and a unit suffix using its default string
		// form.
		holder.priceView.setText("￥" + info.getTKPrice() + "元");
		// A child flag of 1 appends a fixed suffix to the type text.
		if(info.getTKChild() == 1) holder.typeView.setText(info.getTKType() + "票免");
		else holder.typeView.setText(info.getTKType());
		
	    // Statuses 1 and 4 share one label, as do 3 and 5. Any other value matches no case and
	    // leaves a recycled row's previous status text and action visibility.
	    switch(info.getTKStatus()) {
	    case 0:
	    	holder.statusView.setText(context.getString(R.string.ticket_status_refunded));
	    	holder.actionLayout.setVisibility(View.GONE);
	    	break;
	    case 1:
	    	holder.statusView.setText(context.getString(R.string.ticket_status_torefund));
	    	if(showActions) holder.actionLayout.setVisibility(View.VISIBLE);
	    	else holder.actionLayout.setVisibility(View.GONE);
	    	break;
	    case 2:
	    	holder.statusView.setText(context.getString(R.string.ticket_status_refundcancel));
	    	holder.actionLayout.setVisibility(View.GONE);
	    	break;
	    case 3:
	    	holder.statusView.setText(context.getString(R.string.ticket_status_notsigned));
	    	if(showActions) holder.actionLayout.setVisibility(View.VISIBLE);
	    	else holder.actionLayout.setVisibility(View.GONE);
	    	break;
	    case 4:
	    	holder.statusView.setText(context.getString(R.string.ticket_status_torefund));
	    	if(showActions) holder.actionLayout.setVisibility(View.VISIBLE);
	    	else holder.actionLayout.setVisibility(View.GONE);
	    	break;
	    case 5:
	    	holder.statusView.setText(context.getString(R.string.ticket_status_notsigned));
	    	if(showActions) holder.actionLayout.setVisibility(View.VISIBLE);
	    	else holder.actionLayout.setVisibility(View.GONE);
	    	break;
	    }
	    
	    if(showPassengers){
	    	holder.passengerLayout.setVisibility(View.VISIBLE);
	    	
	    	// Each passenger field is left empty when the ticket's value is empty.
	    	if(!TextUtils.isEmpty(info.getCustName()))
	    		holder.passengerNameView.setText(info.getCustName());
	    	else holder.passengerNameView.setText("");
	    	if(!TextUtils.isEmpty(info.getTKCustTel()))
	    		holder.passengerTelView.setText(info.getTKCustTel());
	    	else holder.passengerTelView.setText("");
	    	if(!TextUtils.isEmpty(info.getCustCerNo()))
	    		holder.passengerCerView.setText(info.getCustCerNo());	    	
	    	else holder.passengerCerView.setText("");
	    }
	    
	    // The insurance block appears only when a fee string is present; otherwise it is hidden.
	    if(info.getTKInsFee() != null && !TextUtils.isEmpty(info.getTKInsFee())) {
	    	holder.insuranceLayout.setVisibility(View.VISIBLE);
	    	
	    	int refundCount = 0;
	    	List<String> refundedBillNos = null;
	    	// Refunded bill numbers are parsed once here and used both for the copies-left count
	    	// and for coloring the bills below.
	    	if(!TextUtils.isEmpty(info.getBackInsBill())) {
	    		refundedBillNos = new ArrayList<String>();
	    		// A value without commas counts as one refund; "A1,B2" gives refundCount 2 and the
	    		// list [A1, B2].
	    		if(!info.getBackInsBill().contains(",")) {
	    			refundCount = 1;
	    			refundedBillNos.add(info.getBackInsBill());
	    		}
	    		else {
	    			String[] rbillnos = info.getBackInsBill().split(",");
	    			if(rbillnos != null) {
	    				refundCount = rbillnos.length;
	    				refundedBillNos = Arrays.asList(rbillnos);
	    			}
	    		}
	    	}
	    	
	    	// Net TK_INSFEE With Refund Or Not
	    	if(info.getTKInsFee().contains(",")) {
	    		// Each comma-separated fee is one insurance copy: "5,5,5" totals 15.0 over three
	    		// copies, and with two refunded bills one copy is left.
	    		String[] fees = info.getTKInsFee().split(",");
	    		
	    		float totalFee = 0;
	    		for(String fee : fees) {
	    			totalFee += Float.parseFloat(fee);
	    		}
	    		
	    		holder.insFeeView.setText("￥" + totalFee + "元");
	    		
	    		int leftCount = fees.length - refundCount;
	    		// Clamping at zero keeps extra refund entries from producing a negative count;
	    		// zero shows a fixed fully-refunded label instead of a number.
	    		if(leftCount < 0) leftCount = 0;
	    		if(leftCount <= 0)
	    			holder.insCountView.setText("全退");
	    		else
	    			holder.insCountView.setText(leftCount + "份");
	    	}
	    	else {
	    		holder.insFeeView.setText("￥" + info.getTKInsFee() + "元");
	    		
	    		// A fee without commas is one copy, so any refunded bill leaves zero.
	    		int leftCount = (1 - refundCount);
	    		if(leftCount < 0) leftCount = 0;
	    		if(leftCount <= 0)
	    			holder.insCountView.setText("全退");
	    		else
	    			holder.insCountView.setText(leftCount + "份");
	    	}
	    	
	    	// Net TK_INSBILL With Refund Or Not
	    	if(!TextUtils.isEmpty(info.getTKInsBill()) && !info.getTKInsBill().toLowerCase().equals("null")){
	    		// Reached only when the bill string is non-empty and is not the literal text
	    		// "null" in any letter case.
	    		holder.insBillLayout.setVisibility(View.VISIBLE);
	    		StringBuilder sb = new StringBuilder("");
	    		
	    		if(info.getTKInsBill().contains(",")){
		    		String[] insbills = info.getTKInsBill().split(",");
		    		for(String insbill : insbills) {
		    			// A line break goes before every bill after the first. Each bill that
		    			// exactly matches a refunded number gets a muted color and a refunded
		    			// suffix; the others get the normal color.
		    			if(sb.length()>0) sb.append("<br/>");
		    			
		    			if(refundedBillNos != null && refundedBillNos.contains(insbill))
		    				sb.append("<font color='#808080'>").append(insbill).append("(已退)").append("</font>");
		    			else
		    			    sb.append("<font color='#27A6AC'>").append(insbill).append("</font>");
		    		}
	    		}
	    		else {
	    			if(refundedBillNos != null && refundedBillNos.contains(info.getTKInsBill()))
			    		sb.append("<font color='#808080'>").append(info.getTKInsBill()).append("(已退)").append("</font>");
	    			else
	    			    sb.append("<font color='#27A6AC'>").append(info.getTKInsBill()).append("</font>");
	    		}
	    		
	    		// Html.fromHtml turns the font and break tags into styled text for the TextView.
	    		holder.insBillView.setText(Html.fromHtml(sb.toString()));
	    	}
	    	else
	    		holder.insBillLayout.setVisibility(View.GONE);
	    }
	    else holder.insuranceLayout.setVisibility(View.GONE);
		
		return convertView;
	}
}
