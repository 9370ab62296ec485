/*
 * Toggles the fare detail header of BuyTicketActivity between shown and hidden and swaps the
 * up/down icon to match, keeping the state in the activity's fareDetailHidden flag.
 */
package com.renviza.soltezo;

import android.view.View;

class CollapseFareDetailListener implements View.OnClickListener {
	
	final BuyTicketActivity activity;
	
	CollapseFareDetailListener(BuyTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same toggle as ExpandFareDetailListener; both share fareDetailHidden, so either button flips
		// the same state.
		if (activity.fareDetailHidden) {
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.fareDetailIcon.setBackgroundResource(R.drawable.icon_up);
			// The flag must change together with the view, or the next click would take the same
			// branch again.
			activity.fareDetailHidden = false;
		} else {
			activity.headerLayout.setVisibility(View.GONE);
			activity.fareDetailIcon.setBackgroundResource(R.drawable.icon_down);
			activity.fareDetailHidden = true;
		}
	}
}
