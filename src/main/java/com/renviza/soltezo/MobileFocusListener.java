/*
 * When the certificate number field loses focus, checks it with CertNoValidator, but only if the
 * certificate type button reads the old_card string; other or blank types are not checked. An
 * invalid number raises a short toast.
 */
package com.renviza.soltezo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.MessageUtil;

class MobileFocusListener implements View.OnFocusChangeListener {
	
	final ContactActivity activity;

	MobileFocusListener(ContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onFocusChange(View v, boolean hasFocus) {
		if (!activity.certNoText.hasFocus()) {			
			CharSequence temp = activity.certTypeButton.getText();
			String value = temp.toString().trim();
			if (!TextUtils.isEmpty(value)) {
				if (value.equals(activity.getString(R.string.old_card))) {
					String result = activity.certNoText.getText().toString();
					if (!CertNoValidator.isValid(result))
						MessageUtil.showToastResId(activity, R.string.text_card_invalid, Toast.LENGTH_SHORT);	
				}
			}
		}
	}
    
}
