/*
 * Refreshes the selected order's tickets from the server in the background while a progress dialog
 * is up, then redraws the details. onPreExecute replaces any dialog that is showing with a
 * cancelable one, doInBackground calls fetchTicketsByOrderNo under payLock, and onPostExecute
 * dismisses the dialog and calls fillDetails.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class CheckPayTask extends AsyncTask<Void, Void, Integer> {
	final MyTicketAssistActivity activity;

	CheckPayTask(MyTicketAssistActivity myTicketAssistActivity) {
		activity = myTicketAssistActivity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// Holds activity.payLock, so this does not overlap other work that takes the same lock.
		synchronized (activity.payLock) {
			try {
				int result = activity.ticketSync.fetchTicketsByOrderNo(MyTicketActivity.selectedTicket.getTKOrderNo());
				return result;
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// fillDetails runs whatever the result.
		activity.fillDetails();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.msg_check_pay));
		activity.progressDialog.setCancelable(true);
	}
}
