/*
 * Writes the chosen sex into newUser as a string resource whenever the male or female radio is
 * checked; any other id leaves newUser as it was.
 */
package com.renviza.soltezo;

import android.widget.RadioGroup;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final RegisterActivity activity;

	SexCheckedListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.maleButton.getId() == checkedId) {
			activity.newUser.setSex(activity.getString(R.string.candidate_male));
		} else if (activity.femaleButton.getId() == checkedId) {
			activity.newUser.setSex(activity.getString(R.string.candidate_female));
		}
	}
}
