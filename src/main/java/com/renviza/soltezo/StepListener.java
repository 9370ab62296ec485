/*
 * Acts on the choice from the contact activity's next-step dialog, reached through the owning
 * ContactActivityHandler. Choices 0, 1 and 2 first store their id in focusState. Choice 0 calls
 * returnToMyTicket, 1 runs saveOrderRunnable on a worker thread, and 2 builds and sends a signed
 * payment request. Any other id only sets needsRefresh.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.util.RequestSigner;
import com.renviza.soltezo.util.PayPluginChecker;
import com.renviza.soltezo.util.AlipayRequest;
import com.renviza.util.NetworkUtil;

import java.net.URLEncoder;

/**
 * A listener for the next-step choice of the contact activity.
 */
class StepListener implements com.renviza.soltezo.dialog.ChoiceCallback {

	/**
	 * Constructor.
	 * 
	 * @param h
	 *            The owner handler
	 */
	StepListener(ContactActivityHandler h) {
		handler = h;
	}

	/**
	 * The callback method.
	 */
	@Override
	public void onChoice(int id) {
		switch (id) {
		case 0:
			handler.activity.focusState = 0;
			handler.activity.returnToMyTicket();
			break;
		case 1:
			handler.activity.focusState = 1;
			if (NetworkUtil.isNetworkAvailable(handler.activity, true)) {
				// If a progress dialog is present, it is hidden and then shown again with the
				// reset-ticket message.
				if (handler.activity.progressDialog != null) {
					if (handler.activity.progressDialog.isShowing()) {
						handler.activity.progressDialog.dismiss();
					}
					handler.activity.progressDialog.setMessage(handler.activity.getString(R.string.nov_msg_reset_ticket));
					handler.activity.progressDialog.show();
				}
				// An earlier worker that is still running is interrupted before a new thread
				// replaces the workerThread reference.
				if (handler.activity.workerThread != null
						&& handler.activity.workerThread.isAlive()) {
					handler.activity.workerThread.interrupt();
				}
				handler.activity.workerThread = new Thread(
						handler.activity.saveOrderRunnable);
				handler.activity.workerThread.start();
			} else {
				// Without a network the save is skipped and returnToMyTicket is called at once.
				handler.activity.returnToMyTicket();
			}
			break;
		case 2:
			handler.activity.focusState = 2;
			PayPluginChecker checker = new PayPluginChecker(handler.activity);
			if (checker.isAvailable()) {
				// The ticket count passed is halfCount plus fullCount, so 2 half and 1 full ticket
				// give 3. The discount and rate come from static ContactActivity fields.
				String orderInfo = RequestSigner.buildQuery(
						handler.activity.orderNo, handler.activity.halfCount
								+ handler.activity.fullCount,
						handler.activity.startName, handler.activity.endName,
						ContactActivity.ticketDiscount,
						ContactActivity.ticketRate, handler.activity);
				String key = "YOUR_RSA_PRIVATE_KEY";
				// The signature is URL-encoded and appended with sign_type RSA, and the reply is
				// routed to payHandler with code 24.
				String sign = URLEncoder.encode(RequestSigner.sign(orderInfo,
						key));
				String info = orderInfo + "&sign=\"" + sign
						+ "\"&sign_type=\"RSA\"";
				new AlipayRequest().send(info, handler.activity.payHandler,
						24, handler.activity);
			} else {
				// Without the payment plugin no request is sent, and needsRefresh is set instead.
				handler.activity.needsRefresh = true;
			}
			break;
		default:
			handler.activity.needsRefresh = true;
			break;
		}
	}

	/**
	 * The owner handler
	 */
	private final ContactActivityHandler handler;

}
