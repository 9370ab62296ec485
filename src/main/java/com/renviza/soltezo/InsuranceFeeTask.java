/*
 * Fetches the insurance fee for the schedule's ticket price off the UI thread. When the fee is
 * positive, it preselects insurance and shows the fee in the activity's footer. onPreExecute
 * creates the progress dialog that showFee later dismisses. doInBackground delegates to
 * queryInsuranceFee and onPostExecute to showFee, relying on AsyncTask's callback order.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.renviza.soltezo.model.InsFee;
import com.renviza.soltezo.remote.LockService;

class InsuranceFeeTask extends AsyncTask<Void, Void, Void> {
	ProgressDialog progressDialog;
	final BuyTicketActivity activity;
	/**
	 * Stays 0 unless the service returns a model, which keeps the footer hidden when the query
	 * fails.
	 */
	float insuranceFee;

	private final LockService feeService;

	InsuranceFeeTask(BuyTicketActivity activity, LockService feeService) {
		this.activity = activity;
		this.feeService = feeService;
	}

	protected Void queryInsuranceFee(Void... params) {
		try {
			InsFee model = feeService.queryInsuranceFee(activity.schedule.getSchPrice().floatValue());
			if (null != model) {
				this.insuranceFee = model.InsFee;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void showFee(Void result) {
		progressDialog.dismiss();

		// A zero fee leaves the footer hidden and insuranceSelected unchanged.
		if (insuranceFee > 0) {
			BuyTicketActivity.insuranceSelected = true;
			activity.footerLayout.setVisibility(View.VISIBLE);
			activity.stationIcon.setVisibility(View.VISIBLE);
			activity.tipText.setText("￥" + this.insuranceFee + activity.getString(R.string.buy_ticket_price_dw));
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return queryInsuranceFee(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showFee(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在查询保险价格...");
		progressDialog.show();
	}
}
