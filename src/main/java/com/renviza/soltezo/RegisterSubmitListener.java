/*
 * Validates the registration form and, when it passes, starts the registration on a background
 * thread. Checks run in order: network, agreement, all seven fields non-empty after trimming,
 * username as a mobile number or email, the ID-card number when that type is chosen, email, and
 * matching passwords. The first failure shows a long toast and stops. On success it hides the
 * keyboard, shows a cancelable progress dialog, fills newUser from the form and starts
 * checkRunnable.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.renviza.soltezo.util.CertNoValidator;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.renviza.util.ValidateUtil;

class RegisterSubmitListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSubmitListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.checkNetwork(activity, true)) {
			if (activity.agreed) {
				
				String username = activity.usernameEdit.getText().toString().trim();
				String realname = activity.nameEdit.getText().toString().trim();
				String certNo = activity.certNoEdit.getText().toString().trim();
				String email = activity.emailEdit.getText().toString().trim();
				String password = activity.passwordEdit.getText().toString().trim();
				String confirmPassword = activity.repeatPasswordEdit.getText().toString().trim();
				String mobile = activity.mobileEdit.getText().toString().trim();
				
				// Every field is trimmed first, so input made only of spaces counts as empty.
				if (!username.equals("") && !realname.equals("") && !certNo.equals("") && !email.equals("") && !password.equals("") && !confirmPassword.equals("") && !mobile.equals("")) {
					
					if (!ValidateUtil.isMobile(activity.usernameEdit.getText().toString().trim())
						&& !ValidateUtil.isEmail(activity.usernameEdit.getText().toString().trim())) {
						MessageUtil.showToast(activity, "用户名必须是有效的邮箱地址或手机号码", Toast.LENGTH_LONG);
						return;
					}
					
					String certType = activity.certTypeButton.getText().toString().trim();
					// Only the ID-card type goes through CertNoValidator; any other certificate
					// type accepts any non-empty number.
					if (certType.equals(activity.getString(R.string.candidate_certType_idCard))) {
						if (!CertNoValidator.isValid(activity.certNoEdit.getText().toString().trim())) {
							MessageUtil.showToast(activity, activity.getString(R.string.msg_invalid_certNo), Toast.LENGTH_LONG);
							return;
						}
					}
					if (!ValidateUtil.isEmail(activity.emailEdit.getText().toString().trim())) {
						MessageUtil.showToast(activity, activity.getString(R.string.msg_email_invalid), Toast.LENGTH_LONG);
						return;
					}
					// Passwords are compared after trimming, so spaces around either entry are
					// ignored.
					if (!activity.passwordEdit.getText().toString().trim().equals(
							activity.repeatPasswordEdit.getText().toString().trim())) {
						MessageUtil.showToast(activity, activity.getString(R.string.msg_password_mismatch), Toast.LENGTH_LONG);
						return;
					} else {
						activity.hideKeyboard();
						activity.progressDialog = ProgressDialog.show(activity,	"", activity.getString(R.string.msg_register_waiting));
						activity.progressDialog.setCancelable(true);	
						activity.progressDialog.setCanceledOnTouchOutside(false);
						// fillUser runs before the thread starts, so checkRunnable submits the
						// values that were just validated.
						activity.fillUser();
						new Thread(activity.checkRunnable).start();
					}
					
				} else {
					MessageUtil.showToast(activity, activity.getString(R.string.msg_input_required), Toast.LENGTH_LONG);
				}
				
			} else {
				MessageUtil.showToast(activity, activity.getString(R.string.msg_agreement_required), Toast.LENGTH_LONG);
			}
		}
		
	}
}
