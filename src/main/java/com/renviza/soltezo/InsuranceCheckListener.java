package com.renviza.soltezo;

import android.view.View;

class InsuranceCheckListener implements View.OnClickListener {

	final BuyTicketActivity activity;
	
	InsuranceCheckListener(BuyTicketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The checkbox is kept in step with the static ticketSelected, which InsuranceFeeTask also
		// sets.
		if (BuyTicketActivity.ticketSelected) {
			activity.insuranceCheck.setChecked(false);
			BuyTicketActivity.ticketSelected = false;
		} else {
			activity.insuranceCheck.setChecked(true);
			BuyTicketActivity.ticketSelected = true;
		}
	}

}
