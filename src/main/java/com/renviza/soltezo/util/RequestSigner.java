package com.renviza.soltezo.util;

import android.app.Activity;

/**
 * PayUtil for the new-order screen (sign is PayUtil.sign).
 */
public class RequestSigner extends PayUtil {

	/**
	 * The order string for a new order: the route as the subject, and the fare the screen was
	 * opened with (extra "TicketPrice") times the ticket count as the amount. discount and rate
	 * are not used.
	 */
	public static String buildQuery(String orderNo, int ticketCount, String startName, String endName,
			float discount, float rate, Activity activity) {
		float price = activity.getIntent().getFloatExtra("TicketPrice", 0f);
		return orderInfo(orderNo, startName + "-" + endName, price * ticketCount);
	}
}
