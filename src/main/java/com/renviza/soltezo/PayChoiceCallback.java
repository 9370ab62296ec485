/*
 * Acts on the choice made in the price dialog. Action 1 shows a cancelable progress dialog and
 * runs the activity's payInfoRunnable on a fresh thread. Action 2 builds and signs an order string
 * and hands it to PayLauncher with reply code 24. Each early exit makes payButton clickable again,
 * since PayClickListener disabled it before showing the dialog.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;

import com.renviza.soltezo.dialog.ChoiceCallback;
import com.renviza.soltezo.util.PayLauncher;
import com.renviza.soltezo.util.PayPluginChecker;
import com.renviza.soltezo.util.PayUtil;
import com.renviza.util.NetworkUtil;

import java.net.URLEncoder;

class PayChoiceCallback implements ChoiceCallback {
	final PayClickListener parent;
	
	PayChoiceCallback(PayClickListener payClickListener) {
		parent = payClickListener;
	}
	
	@Override
	public void onChoice(int action) {
		switch (action) {
		case 1:
			if (!NetworkUtil.checkNetwork(parent.activity, true)) {
				parent.activity.payButton.setClickable(true);
				break;
			}

			parent.activity.progressDialog = ProgressDialog.show(
					parent.activity, null,
					parent.activity.getString(R.string.ticket_refunding));
			parent.activity.progressDialog.setCancelable(true);
			// Any earlier action thread still alive is interrupted before actionThread is
			// replaced.
			if (parent.activity.actionThread != null
					&& parent.activity.actionThread.isAlive()) {
				parent.activity.actionThread.interrupt();
			}
			parent.activity.actionThread = new Thread(
					parent.activity.payInfoRunnable);
			parent.activity.actionThread.start();
			break;
		case 2:
			if (!new PayPluginChecker(parent.activity).isAvailable()) {
				parent.activity.payButton.setClickable(true);
				return;
			}

			String orderinfo = PayUtil
					.buildOrderInfo(MyTicketActivity.selectedTicket.getTKOrderNo(),
							parent.activity);
			
			String signData = PayUtil
					.sign(orderinfo, "YOUR_RSA_PRIVATE_KEY");

			// 仅需对sign 做URL编码
			signData = URLEncoder.encode(signData);

			// payInfo is the order info, then sign and sign_type, each value in double quotes,
			// joined with ampersands.
			String payInfo = orderinfo + "&sign=\"" + signData
					+ "\"&sign_type=\"RSA\"";

			// 调用支付接口
			PayLauncher payloader = new PayLauncher();
			payloader.pay(payInfo, parent.activity.handler,
					24, parent.activity);
			break;
		}
	}
}
