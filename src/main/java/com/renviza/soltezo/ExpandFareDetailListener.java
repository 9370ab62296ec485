package com.renviza.soltezo;

import android.view.View;

class ExpandFareDetailListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	ExpandFareDetailListener(BuyTicketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// fareDetailHidden true means the header is hidden; each click flips visibility, icon and flag
		// together.
		if (activity.fareDetailHidden) {
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.fareDetailIcon.setBackgroundResource(R.drawable.icon_up);
			activity.fareDetailHidden = false;
		} else {
			activity.headerLayout.setVisibility(View.GONE);
			activity.fareDetailIcon.setBackgroundResource(R.drawable.icon_down);
			activity.fareDetailHidden = true;
		}
	}

}
