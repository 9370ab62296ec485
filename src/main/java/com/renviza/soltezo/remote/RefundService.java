/*
 * Wraps three refund calls: a SOAP lookup of one ticket's refund status, a SOAP insurance-refund
 * request that also records the refunded policy numbers on matching local tickets, and a JSON
 * refund request. Endpoints come from string resources, with the task-service URL joined to the
 * refund path through MessageUtil.buildUrl. Failures are logged, or in the JSON call dropped
 * silently, and reduced to a default return value.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.TicketInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 退票请求服务。
 */
public class RefundService {		
	private Context context;
	/**
	 * Created anew on each submitInsuranceRefund call; the other methods do not use it.
	 */
	private TicketInfoRepository ticketDao;

	/**
	 * 构造函数。
	 */
	public RefundService(Context context) {
		this.context = context;
	}
	
	/**
	 * 检查车票退票状态服务。
	 * @param orderNo 订单号
	 * @param seat 座位号
	 * @return 状态为7时返回1；状态为8时返回2；其他返回0。
	 */
	public int checkRefundStatus(String orderNo, String seat) {
		int result = 0;
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("TKOrderNo", orderNo);
			args.put("TKSeat", seat);
			SoapObject response = SoapRequest.callSoapObject(
					MessageUtil.buildUrl(
							context.getString(R.string.api_task_service_url),
							context.getString(R.string.api_task_ticket_refund)),
					context.getString(R.string.api_product_service_ns),
					"NewGetTicketInfoListByTKOrderNoAndTKSeat", args);
			if (response != null) {
				LogUtil.d(response.toString());
				// Only Status "7" and "8" map to 1 and 2; a missing property, any other value, a
				// null response or an exception all give 0.
				if (response.hasProperty("Status")) {
					if (response.getProperty("Status").toString().equals("7")) {
						result = 1;
					} else if (response.getProperty("Status").toString().equals("8")) {
						result = 2;
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			LogUtil.e(ex.toString());
		}
		return result;
	}
	
	/**
	 * 商业保险提交退保申请服务
	 * @param startStation 发车站
	 * @param transId 交易号
	 * @param orderNo 订单号
	 * @param seats 座位号列表
	 * @param insurances 保险单号列表
	 * @return 操作结果。成功(0)；失败(-1)
	 */
	public int submitInsuranceRefund(String startStation, String transId, String orderNo, 
			List<String> seats, List<String> insurances) {
		int result = -1;
		ticketDao = new TicketInfoRepository(context);
		// Joins each list with commas, e.g. ["12","13"] becomes "12,13" and an empty list "". This
		// runs before the try, so a null list throws out to the caller.
		StringBuilder issuanceNoBuilder = new StringBuilder();
		for (String issuanceNo: insurances) {
			if (issuanceNoBuilder.length() > 0) {
				issuanceNoBuilder.append(",");
			}
			issuanceNoBuilder.append(issuanceNo);
		}
		StringBuilder seatBuilder = new StringBuilder();
		for (String seat: seats) {
			if (seatBuilder.length() > 0) {
				seatBuilder.append(",");
			}
			seatBuilder.append(seat);
		}
		
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("StartStation", startStation);
			args.put("OpStation", context.getString(R.string.current_op_station));
			args.put("OperCode", context.getString(R.string.insurance_agent_code));
			args.put("OperName", context.getString(R.string.insurance_agent_name));
			args.put("TransID", transId);
			args.put("InsList", issuanceNoBuilder.toString());
			args.put("TKSeat", seatBuilder.toString());
			args.put("TKOrderNo", orderNo);
			String response = SoapRequest.callSoapString(
					context.getString(R.string.api_product_service_url),
					context.getString(R.string.api_product_service_ns), 
					"TKBackIns", args);
			if (!TextUtils.isEmpty(response) && !response.startsWith("anyType")) {
				XmlRowParser.parseRows(response, null);
				// Success is judged by the static errorCode set by the parse just above; the
				// parsed rows are not used.
				if (XmlRowParser.errorCode == 0) {
					int len = seats.size();
					// Seats and policy numbers are paired by index, so insurances must hold at
					// least as many items as seats or get(i) throws into the catch.
					for (int i = 0; i < len; i++) {
						int seat = 0;
						String currentSeat = seats.get(i);
						if (!TextUtils.isEmpty(currentSeat)) {
							// An empty seat string looks up seat 0; non-numeric text throws
							// NumberFormatException, caught below.
							seat = Integer.parseInt(currentSeat);
						}
						TicketInfo ticket = ticketDao.findByTransIdAndSeat(transId, seat);
						if (ticket != null) {
							String billno = ticket.getBackInsBill();
							// Appends the new policy number to any existing list: an existing "A1"
							// plus "B2" stores "A1,B2".
							ticket.setBackInsBill(!TextUtils.isEmpty(billno) ? billno + "," + insurances.get(i) : insurances.get(i));
							ticketDao.update(ticket);
						}
						// Set once the loop runs at least once, whether or not a local ticket
						// matched; with an empty seat list it stays -1 even when the server
						// reports success.
						result = 0;
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			LogUtil.e(ex.toString());
			}
		return result;
	}
	
	/**
	 * 提交车票退票申请服务
	 * @param oriTransId 原交易号
	 * @param seatList 退票的座位列表
	 * @param schDateList 退票的车次日期列表
	 * @param schCodeList 退票的车次代码列表
	 * @param rateList 费率列表
	 * @param fareList 票价列表
	 * @param transId 交易号
	 * @param notes 退票说明
	 * @param orderNo 订单号
	 * @param priceList 价格列表
	 * @return 服务返回的结果字符串
	 */
	public String submitRefundRequest(String oriTransId, String seatList, String schDateList, 
			String schCodeList, String rateList, String fareList, 
			String transId, String notes, String orderNo, 
			String priceList) {
		String result = "";
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("TKOriTransID", oriTransId);
			args.put("SeatList", seatList);
			args.put("SchDateList", schDateList);
			args.put("SchCodeList", schCodeList);
			args.put("RateList", rateList);
			args.put("FareList", fareList);
			args.put("TransID", transId);
			args.put("Notes", notes);
			args.put("TKOrderNo", orderNo);
			args.put("priceList", priceList);
			result =  NetworkUtil.callJsonService(
					MessageUtil.buildUrl(
							context.getString(R.string.api_task_service_url),
							context.getString(R.string.api_task_ticket_refund)), 
							"AddRefundTicketInfo", 2, args);
			// Unwraps the "d" field of the JSON reply. If the call itself throws, result stays "";
			// if only the JSON parse fails, the raw reply is returned.
			JSONObject resultJson = new JSONObject(result);
			if (resultJson.has("d")) {
				result = resultJson.get("d").toString();
			}
		} catch(Exception ex) {}
		return result;
	}
}
