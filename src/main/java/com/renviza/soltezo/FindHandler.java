/*
 * Shows the results of the find steps on the find screen. Codes 1 and 2 come from
 * FindQueryRunnable's user lookup and codes 3 and 4 from FindCheckRunnable's password change. Each
 * message first dismisses any progress dialog, and nothing happens once the activity is finishing.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.util.MessageUtil;

class FindHandler extends Handler {

	/**
	 * Constructor.
	 * 
	 * @param factivity
	 *            Found activity
	 */
	FindHandler(FindActivity factivity) {
		activity = factivity;
	}

	/**
	 * The message handler
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			switch (msg.what) {
			case 1:
				MessageUtil.showToast(activity,
						activity.getString(R.string.find_err_nouser), Toast.LENGTH_LONG);
				break;
			case 2:
				// Checks run in order: the found user's CerNo must equal the text in accountText,
				// then its Mobile must equal idText, and formLayout is made visible only when both
				// match. FindQueryRunnable sets userInfo before it sends this code.
				if (!activity.userInfo.CerNo.equals(activity.accountText.getText().toString())) {
					MessageUtil.showToast(activity, activity
							.getString(R.string.find_err_account),
							Toast.LENGTH_LONG);
				} else if (!activity.userInfo.Mobile.equals(activity.idText.getText()
						.toString())) {
					MessageUtil.showToast(activity, activity
							.getString(R.string.find_err_id), Toast.LENGTH_LONG);
				} else {
					activity.formLayout
							.setVisibility(android.view.View.VISIBLE);
				}
				break;
			case 3:
				MessageUtil.showToast(activity, activity
						.getString(R.string.find_err_modify), Toast.LENGTH_LONG);
				break;
			case 4:
				MessageUtil.showToast(activity, activity
						.getString(R.string.find_nov_modify), Toast.LENGTH_LONG);
				break;
			// Unknown codes are ignored, but the progress dialog has already been dismissed by
			// then.
			default:
				break;
			}
		}
	}

	/**
	 * The found activity
	 */
	private final FindActivity activity;
}
