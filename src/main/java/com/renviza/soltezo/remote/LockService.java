/*
 * Talks to the ticket SOAP service for the booking step: fetching a new order number, quoting
 * insurance for a ticket price, and locking seats for an order. Requests mix caller arguments with
 * operator settings from string resources. They also use static state held by other screens: the
 * selected schedule in SearchTicketResultActivity.schStation and the user in
 * MainActivity.currentUser, both of which must be set before lockTicket runs. lockTicket writes
 * its price totals into static fields of ContactActivity.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.ContactActivity;
import com.renviza.soltezo.MainActivity;
import com.renviza.soltezo.R;
import com.renviza.soltezo.SearchTicketResultActivity;
import com.renviza.soltezo.model.InsFee;
import com.renviza.soltezo.model.LockInfo;
import com.renviza.soltezo.model.OrderNoInfo;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;
import com.renviza.util.VersionChecker;

import java.util.HashMap;
import java.util.List;

public class LockService {
	private Context context;
	
	public LockService(Context context) {
		this.context = context;
	}
	
    /**
     * Returns 1 when the lock reply parses to at least one row, and 0 otherwise. Any exception,
     * including one from unset static schedule or user state or from an unparsable number, is
     * logged and gives 0.
     */
    public int lockTicket(String orderNo, int ticketCount, String ticketType, String transactionID, int isChild,
			String certificateType, String certificateCode, String contactMobile, String contactName,
			float insFee, String insCom, int isRealName) {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("OpStation", this.context.getString(R.string.app_op_station));
			params.put("OpAddress", this.context.getString(R.string.app_op_city));
			params.put("StartStation", SearchTicketResultActivity.schStation.getSchStationCode());
			params.put("SchDate", SearchTicketResultActivity.schStation.getSchDate());
			params.put("SchCode", SearchTicketResultActivity.schStation.getSchLocalCode());
			params.put("OperCode", this.context.getString(R.string.app_op_code));
			params.put("OperName", this.context.getString(R.string.app_op_name));
			params.put("CustCerType", certificateType);
			params.put("CustCerNo", certificateCode);
			params.put("DstNode", SearchTicketResultActivity.schStation.getSchNodeCode());
			params.put("TicketCount", String.valueOf(ticketCount));
			params.put("TicketType", ticketType);
			params.put("OrderNo", orderNo);
			params.put("TransID", transactionID);
			params.put("Child", Integer.valueOf(isChild));
			params.put("BllType", this.context.getString(R.string.app_bill_type));
			params.put("CustTel", contactMobile);
			params.put("CustName", contactName);
			params.put("CustID", MainActivity.currentUser.getServerId());
			
			// The insurance fee goes out as text. The insCom argument is sent as "InsList", while
			// "InsCom" is sent empty.
			params.put("InsPrice", String.valueOf(insFee));
			params.put("InsCom", "");
			params.put ("InsList", insCom);
			params.put ("StartStationName", SearchTicketResultActivity.schStation.getSchStationName());
			params.put("SystemVersion", new VersionChecker(context).getVersionName());
			params.put("IsRealName", Integer.valueOf(isRealName));
			
			String responseBody = SoapRequest.callSoapString(
					context.getString(R.string.api_soap_endpoint),
					context.getString(R.string.api_namespace), "TKLock3", params);
			if (!TextUtils.isEmpty(responseBody) && (!responseBody.startsWith("anyType"))) {
				List<LockInfo> listLockInfo = XmlRowParser.parseRows(responseBody, LockInfo.class);
				int listSize = listLockInfo.size();
				// Both totals are reset only once a usable reply has arrived, so a call that fails
				// before this point leaves the previous values in place.
				ContactActivity.ticketDiscount = 0.0F;
				ContactActivity.ticketRate = 0.0F;
				if ((listLockInfo != null) && (listSize > 0)) {
					for (int n = 0; n < listSize; n++) {
						LockInfo lockInfo = listLockInfo.get(n);
						// ticketDiscount is the sum of NDPrice over all returned rows; for
						// example, two rows of 12.5 give 25.0.
						ContactActivity.ticketDiscount += Float.parseFloat(lockInfo.NDPrice);
						if(!TextUtils.isEmpty(lockInfo.insBillFee))
						{
							// insBillFee may hold one amount or a comma-separated list. Every part
							// is added to ticketRate, so "2,3" adds 5.
							if(lockInfo.insBillFee.contains(","))
							{
								String[] temp = lockInfo.insBillFee.split(",");
								for(String s:temp)
								{
									ContactActivity.ticketRate += Float.parseFloat(s);
								}
							}
							else
							{
								ContactActivity.ticketRate += Float.parseFloat(lockInfo.insBillFee);
							}
						}
					}
					return 1;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			LogUtil.error(ex.toString());
		}
		
		return 0;
	}

    /**
     * Sends the price for a count of one and returns the first parsed row. Returns null on an
     * empty, "anyType" or rowless reply, or on any exception.
     */
    public InsFee queryInsuranceFee(float ticketAmount) {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("TicketPrice", String.valueOf(ticketAmount));
			params.put("Count", Integer.valueOf(1));
			
			String responseBody = SoapRequest.callSoapString(
					context.getString(R.string.api_soap_endpoint),
					context.getString(R.string.api_namespace), "TKGetInsFee", params);
			if (!TextUtils.isEmpty(responseBody) && (!responseBody.startsWith("anyType"))) {
				List<InsFee> listInsFee = XmlRowParser.parseRows(responseBody, InsFee.class);
				int listSize = listInsFee != null ? listInsFee.size() : 0;
				if (listSize > 0) {
					return listInsFee.get(0);
				}
			}
		} catch (Exception ex) {
		}
		
		return null;
	}
	
	/**
	 * Sends no parameters. The loop returns on its first pass, so the result is element 0 of the
	 * parsed rows. It is null when there are no rows, when the reply is empty or starts with
	 * "anyType", or when an exception is logged.
	 */
	public OrderNoInfo fetchNewOrderNo() {
		try {
			String responseBody = SoapRequest.callSoapString(context.getString(R.string.api_soap_endpoint),
					context.getString(R.string.api_namespace), "TKGetOrderNewNo", null);
			if (!TextUtils.isEmpty(responseBody) && (!responseBody.startsWith("anyType"))) {
				List<OrderNoInfo> listOrderNoInfo = XmlRowParser.parseRows(responseBody, OrderNoInfo.class);
				int listSize = listOrderNoInfo.size();
				if (listSize > 0) {
					for (int n = 0;; n++) {
						if (n >= listSize)
							break;
						return listOrderNoInfo.get(n);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			LogUtil.error(ex.toString());
		}
		return null;
	}
}
