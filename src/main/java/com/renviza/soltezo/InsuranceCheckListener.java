package com.renviza.soltezo;

import android.view.View;

class InsuranceCheckListener implements View.OnClickListener {

	final BuyTicketActivity activity;
	
	InsuranceCheckListener(BuyTicketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The checkbox is kept in step with the static insuranceSelected, which InsuranceFeeTask also
		// sets.
		if (BuyTicketActivity.insuranceSelected) {
			activity.insuranceCheck.setChecked(false);
			BuyTicketActivity.insuranceSelected = false;
		} else {
			activity.insuranceCheck.setChecked(true);
			BuyTicketActivity.insuranceSelected = true;
		}
	}

}
