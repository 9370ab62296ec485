package com.renviza.soltezo;

import android.view.View;

class ExpandFareDetailListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	ExpandFareDetailListener(BuyTicketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// needsRefresh true means the header is hidden; each click flips visibility, icon and flag
		// together.
		if (activity.needsRefresh) {
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.helpIcon.setBackgroundResource(R.drawable.icon_up);
			activity.needsRefresh = false;
		} else {
			activity.headerLayout.setVisibility(View.GONE);
			activity.helpIcon.setBackgroundResource(R.drawable.icon_down);
			activity.needsRefresh = true;
		}
	}

}
