/*
 * Validates the register screen's certificate number when focus leaves its field: only when the
 * type button shows the ID-card label, and an invalid number gets a long toast.
 */
package com.renviza.soltezo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.MessageUtil;

class CertNoFocusListener implements View.OnFocusChangeListener {
	final RegisterActivity activity;

	CertNoFocusListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Tests certNoEdit itself rather than hasFocus, so any focus change that leaves it
		// unfocused runs the check.
		if (!activity.certNoEdit.hasFocus()) {
			String certType = activity.certTypeButton.getText().toString().trim();
			if (!TextUtils.isEmpty(certType) && certType.equals(activity.getString(R.string.candidate_certType_idCard))) {
				if (!CertNoValidator.isValid(activity.certNoEdit.getText().toString().trim())) {
					MessageUtil.showToast(activity, activity.getString(R.string.msg_invalid_certNo), Toast.LENGTH_LONG);
				}
			}
		}
	}	
	
}
