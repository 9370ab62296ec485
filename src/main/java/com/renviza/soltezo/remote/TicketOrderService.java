/*
 * Calls the task service's JSON endpoints for ticket orders: checking an order, reporting Alipay
 * and other payment outcomes, and fetching payment information. Each method builds an argument
 * map, posts it through NetworkUtil.callJsonService and reads the "d" field of the JSON reply. Any
 * exception is turned into that method's documented default.
 */
package com.renviza.soltezo.remote;

import android.content.Context;

import com.renviza.soltezo.R;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 车票订单请求服务
 */
public class TicketOrderService {
	private Context context;
	
	public TicketOrderService(Context context) {
		this.context = context;
	}
	
	/**
	 * 查询车票订单服务
	 * @param orderNo 订单号
	 * @return 返回值为数字时1，否则0
	 */
	public int queryTicketOrder(String orderNo) {
		int result = 1;
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("TkOrderNo", orderNo);
			String response = NetworkUtil.callJsonService(
					MessageUtil.buildUrl(
							context.getString(R.string.api_task_service_url),
							context.getString(R.string.api_task_ticket_order)), 
							"QueryTicketInfo", 2, args);
			JSONObject ticketJson = new JSONObject(response);
			// 1 when "d" is digits with at most one dot and trailing digits: "123", "12.5" and
			// "12." match, while "-1", ".5" and "abc" give 0.
			result = ticketJson.has("d") && (ticketJson.get("d").toString().matches("\\d+\\.{0,1}\\d*")) ?
					1 : 0;
		} catch(Exception ex) {
			result = 0;
		}
		return result;
	}
	
	/**
	 * 支付宝支付回调更新服务
	 * @param orderNo 订单号
	 * @param payStatus 支付状态
	 * @param payAmount 支付金额
	 * @return 服务返回的结果，失败时为0
	 */
	public int updateAlipayPayment(String orderNo, int payStatus, float payAmount) {
		int result = 0;
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("TKOrderNo", orderNo);
			args.put("status", 1);
			args.put("payAumont", Float.valueOf(payAmount));
			String response = NetworkUtil.callJsonService(
					MessageUtil.buildUrl(
							context.getString(R.string.api_task_service_url),
							context.getString(R.string.api_task_ticket_refund)), 
							"NewUpdateTicketInfBilloByAliPay", 2, args);
			JSONObject resultJson = new JSONObject(response);
			if (resultJson.has("d")) {
				// "d" must be integer text; a value such as "1.0" throws NumberFormatException and
				// the result stays 0.
				result = Integer.valueOf(resultJson.get("d").toString());
			}
		} catch(Exception ex) {
		}
		return result;
	}
	
	/**
	 * 账单行支付回调更新服务
	 * @param orderNo 订单号
	 * @param payType 支付方式
	 * @param payStatus 支付状态
	 * @param msg 消息
	 * @return 服务返回的结果，失败时为0
	 */
	public int updateBillPayment(String orderNo, String payType, 
			int payStatus, String msg) {
		int result = 0;
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("TKOrderNo", orderNo);
			// This URLEncoder.encode overload uses the platform default charset and turns spaces
			// into "+"; a null payType or msg throws and the method returns 0.
			args.put("payType", URLEncoder.encode(payType));
			args.put("payStatus", payStatus);
			args.put("msg", URLEncoder.encode(msg));
			String response = NetworkUtil.callJsonService(
					MessageUtil.buildUrl(
							context.getString(R.string.api_task_service_url),
							context.getString(R.string.api_task_ticket_refund)), 
							"NewUpdateBillTicketInfo", 2, args);
			JSONObject resultJson = new JSONObject(response);
			if (resultJson.has("d")) {
				result = Integer.valueOf(resultJson.get("d").toString());
			}
		} catch(Exception ex) {
		}
		return result;
	}
	
	/**
	 * 查询支付信息服务
	 * @param orderNo 订单号
	 * @return 支付信息，失败时为空字符串
	 */
	public String queryPayInfo(String orderNo) {
		String result = "";
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("TkOrderNo", orderNo);
			result = NetworkUtil.callJsonService(
					MessageUtil.buildUrl(
							context.getString(R.string.api_task_service_url),
							context.getString(R.string.api_task_ticket_order)), 
							"PayTicketInfo", 2, args);
			// Returns the text of "d" when present, the raw reply when the JSON has no "d", and ""
			// on any exception.
			JSONObject resultJson = new JSONObject(result);
			if (resultJson.has("d")) {
				result = resultJson.get("d").toString();
			}
		} catch(Exception ex) {
			result = "";
		}
		return result;
	}
}
