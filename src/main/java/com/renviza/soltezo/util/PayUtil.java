package com.renviza.soltezo.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.renviza.soltezo.database.TicketInfoRepository;
import com.soltezo.greendao.TicketInfo;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;
import java.util.Locale;

/**
 * Alipay order string and its RSA signature. RequestSigner is the same helper for the new-order
 * screen.
 */
public class PayUtil {
	private static final String PARTNER = "YOUR_PARTNER_ID";
	private static final String SELLER = "YOUR_SELLER_ID";

	static String orderInfo(String orderNo, String subject, float totalFee) {
		return "partner=\"" + PARTNER + "\"&seller=\"" + SELLER + "\"&out_trade_no=\"" + orderNo
				+ "\"&subject=\"" + subject + "\"&total_fee=\""
				+ String.format(Locale.US, "%.2f", totalFee) + "\"";
	}

	/**
	 * The order string for an order in the local ticket table: its route as the subject, and the
	 * ticket prices plus insurance fees of its rows as the amount.
	 */
	public static String buildOrderInfo(String orderNo, Context context) {
		List<TicketInfo> tickets = new TicketInfoRepository(context).queryRaw(" where TKORDER_NO = ?", orderNo);
		String subject = orderNo;
		float total = 0;
		for (TicketInfo ticket : tickets) {
			subject = ticket.getTKOwnerStationName() + "-" + ticket.getTKDstName();
			if (!TextUtils.isEmpty(ticket.getTKPrice())) {
				total += Float.parseFloat(ticket.getTKPrice());
			}
			if (!TextUtils.isEmpty(ticket.getTKInsFee())) {
				for (String fee : ticket.getTKInsFee().split(",")) {
					total += Float.parseFloat(fee);
				}
			}
		}
		return orderInfo(orderNo, subject, total);
	}

	/**
	 * RSA-SHA1 signature (Base64) of content with a Base64 PKCS#8 private key, or "" when the key
	 * cannot be used (the placeholder key cannot).
	 */
	public static String sign(String content, String rsaKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
