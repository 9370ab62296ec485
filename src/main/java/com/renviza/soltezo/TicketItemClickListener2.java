/*
 * Shows a tapped ticket in WebViewActivity as a JSON-like string passed in the CONTENT_VALUE
 * extra. It acts only for station tickets whose TKStatus is 1 or 3; any other tap does nothing.
 * The string is built by hand: empty text fields become empty strings, TKSeat and TKChild are
 * written unquoted, and BarCodeUrl joins the api_host resource with the order number and seat.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.greendao.TicketInfo;

class TicketItemClickListener2 implements AdapterView.OnItemClickListener {
	final MyTicketAssistActivity activity;

	TicketItemClickListener2(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.tickets; a null entry, or a list that is not of station
		// tickets, ignores the tap.
		TicketInfo info = activity.tickets.get(position);
		if (info != null && activity.isStationTicket) {
			if (info.getTKStatus() == 1 || info.getTKStatus() == 3) {
				StringBuilder sb = new StringBuilder();
				sb.append("{");
				sb.append("  \"TKDate\":\"");
				if (!TextUtils.isEmpty(info.getTKDate())) {
					// Each '-' in TKDate becomes '/', and a non-empty TKTime is added after a
					// single space.
					sb.append(info.getTKDate().replace('-', '/'));
				}
				if (!TextUtils.isEmpty(info.getTKTime())) {
					sb.append(" ").append(info.getTKTime());
				}
				sb.append("\",");
				
				sb.append("  \"TKSchCode\":\"");
				if (!TextUtils.isEmpty(info.getTKSchCode())) {
					sb.append(info.getTKSchCode());
				}
				sb.append("\",");
				
				sb.append("  \"TKOwnerStationName\":\"");
				if (!TextUtils.isEmpty(info.getTKOwnerStationName())) {
					sb.append(info.getTKOwnerStationName());
				}
				sb.append("\",");
				
				sb.append("  \"TKDstName\":\"");
				if (!TextUtils.isEmpty(info.getTKDstName())) {
					sb.append(info.getTKDstName());
				}
				sb.append("\",");
				// TKSeat is written without quotes, as a JSON number, and TKChild below is written
				// the same way.
				sb.append("  \"TKSeat\":").append(info.getTKSeat());
				sb.append(",");
				sb.append("  \"TKType\":\"");
				if (!TextUtils.isEmpty(info.getTKType())) {
					sb.append(info.getTKType());
				}
				sb.append("\",");
				sb.append("  \"TKChild\":").append(info.getTKChild());
				sb.append(",");
				sb.append("  \"TKBarcode\":\"");
				if (!TextUtils.isEmpty(info.getTKBarcode())) {
					sb.append(info.getTKBarcode());
				}
				sb.append("\",");
				sb.append("  \"TKCheckGate\":\"");
				if (!TextUtils.isEmpty(info.getTKCheckGate())) {
					sb.append(info.getTKCheckGate());
				}
				sb.append("\",");
				sb.append("  \"BarCodeUrl\":\"http://");
				sb.append(activity.getString(R.string.api_host)).append("Management/TKmgt/qrcode.aspx");
				sb.append("?TKOrderNo=").append(info.getTKOrderNo());
				sb.append("&TKSeat=").append(info.getTKSeat());
				sb.append("\"").append("}");
				Intent intent = new Intent();
				intent.putExtra("CONTENT_VALUE", sb.toString());
				intent.setClass(activity, WebViewActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
