/*
 * Records which kind of feedback is chosen by writing one of two string resources into the
 * activity's type field.
 */
package com.renviza.soltezo;

import android.widget.RadioGroup;

class AdviceCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AdviceActivity activity;
	
	AdviceCheckedListener(AdviceActivity adviceActivity) {
		activity = adviceActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.adviceRadio.getId() == checkedId) {
			activity.type = activity.getString(R.string.candidate_advice);
		} else if (activity.complaintRadio.getId() == checkedId) {
			activity.type = activity.getString(R.string.candidate_complaint);
		}
	}
}
