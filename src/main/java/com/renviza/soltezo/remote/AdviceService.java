/*
 * Sends customer advice or complaint submissions and history queries to the product SOAP service,
 * whose URL and namespace come from string resources. Both calls treat an empty reply, or one
 * starting with "anyType", as no result. Exceptions are printed and logged, then reduced to 0 or
 * null.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.MainActivity;
import com.renviza.soltezo.R;
import com.renviza.soltezo.model.AdviceInfo;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 建议及举报服务。
 */
public class AdviceService {
	private Context context;
	
	/**
	 * 构造函数。
	 */
	public AdviceService(Context context) {
		this.context = context;
	}
	
	/**
	 * 提交建议和举报内容。
	 * @param type 类型。
	 * @param content 内容。
	 * @return 操作结果。成功(1)；失败(0)
	 */
	public int submitAdvice(String type, String content) {
		int result = 0;
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			// Reads the customer id from the static MainActivity.currentUser, so a user must be
			// set first; a null user throws inside the try and the method returns 0.
			args.put("CustID", MainActivity.currentUser.getServerId());
			args.put("Type", type);
			args.put("Content", content);
			String response = SoapRequest.callSoapString(
					context.getString(R.string.api_product_service_url),
					context.getString(R.string.api_product_service_ns), 
					"TKCustAdvice", args);
			if (!TextUtils.isEmpty(response) && !response.startsWith("anyType")) {
				XmlRowParser.parseRows(response, AdviceInfo.class);
				// The parsed rows are discarded; success is read from the static
				// XmlRowParser.errorCode left by this parse, so the parse must run right before
				// the check.
				if (XmlRowParser.errorCode == 0) {
					result = 1;
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			LogUtil.e(ex.toString());
		}
		return result;
	}
	
	/**
	 * 查询建议和举报记录。
	 * @param custId 客户ID
	 * @param beginDate 开始时间
	 * @param endDate 结束时间
	 * @return 建议和举报记录列表。
	 */
	public List<AdviceInfo> queryAdvices(String custId, String beginDate, 
			String endDate) {
		// Stays null for an empty or "anyType" reply or on any exception, so callers must check
		// for null.
		List<AdviceInfo> advices = null;
		try {
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("CustID", custId);
			args.put("BDate", beginDate);
			args.put("EDate", endDate);
			String response = SoapRequest.callSoapString(
					context.getString(R.string.api_product_service_url),
					context.getString(R.string.api_product_service_ns), 
					"TKCustAdviceQuery", args);
			if (!TextUtils.isEmpty(response) && !response.startsWith("anyType")) {
				advices = XmlRowParser.parseRows(response, AdviceInfo.class);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			LogUtil.e(ex.toString());
		}
		return advices;
	}
}
