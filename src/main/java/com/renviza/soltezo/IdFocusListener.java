package com.renviza.soltezo;

import android.view.View;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.util.ValidateUtil;

class IdFocusListener implements View.OnFocusChangeListener {
	
	final ContactActivity activity;

	IdFocusListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onFocusChange(View v, boolean hasFocus) {
		// Checks the number only once nameText, which holds the phone number, has lost focus, so
		// no warning shows while the user is still typing.
		if (!activity.nameText.hasFocus()) {
			String id = activity.nameText.getText().toString();
			if (!ValidateUtil.isMobileNumber(id))
				MessageUtil.showToastResId(activity, R.string.text_mobile_invalid, Toast.LENGTH_SHORT);				
		}
	}
	

}
