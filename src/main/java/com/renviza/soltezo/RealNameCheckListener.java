package com.renviza.soltezo;

import android.view.View;

class RealNameCheckListener implements View.OnClickListener {

	final BuyTicketActivity activity;
	
	RealNameCheckListener(BuyTicketActivity activity) {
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
