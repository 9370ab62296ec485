package com.renviza.soltezo;

import android.view.View;

class CollapseFareDetailListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	CollapseFareDetailListener(BuyTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same toggle as ExpandFareDetailListener; both share needsRefresh, so either button flips
		// the same state.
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
