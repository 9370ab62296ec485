/*
 * Turns numbered messages into reactions on the ticket detail screen, and ignores them once that
 * screen is finishing. The reactions include dismissing or reusing its progress dialog, showing
 * toasts, launching the UnionPay plugin, and updating the locally stored tickets of the selected
 * order. It also starts or interrupts the activity's poll and action threads. Payment runs as a
 * chain: 24 parses the plugin result, a success sends 25, and 25 starts a poll thread while
 * pollCount is below 5, otherwise sends 4. Message 4 ends the chain by returning to the ticket
 * list.
 */
package com.renviza.soltezo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renviza.util.MessageUtil;
import com.renviza.soltezo.util.PayResultParser;
import com.soltezo.greendao.TicketInfo;
import com.unionpay.UPPayAssistEx;

import java.util.List;

class AssistHandler extends Handler {
	final MyTicketAssistActivity assistActivity;
	
	AssistHandler(MyTicketAssistActivity activity) {
		assistActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Queued messages can still arrive after finish; skipping them keeps every case below from
		// touching dialogs or starting screens on a dying activity.
		if (this.assistActivity.isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 1:
			if (this.assistActivity.progressDialog != null) {
				this.assistActivity.progressDialog.dismiss();
			}
			// Making the pay button clickable again lets the user try again after the refund
			// failure.
			this.assistActivity.payButton.setClickable(true);
			MessageUtil.showToast(this.assistActivity,
					this.assistActivity.getString(R.string.refund_failed),
					Toast.LENGTH_LONG);
			break;
		case 2:
			if (this.assistActivity.progressDialog != null) {
				this.assistActivity.progressDialog.dismiss();
			}
			// The activity's payInfo and the server_addr string resource go to the UnionPay
			// plugin; its return code tells whether the plugin could be started.
			int retCode = UPPayAssistEx.startPay(this.assistActivity,
					null,
					null, this.assistActivity.payInfo,
					this.assistActivity.getString(R.string.server_addr));
			// plugin missing or outdated
			if (retCode == 2 || retCode == -1) {
				// The button labelled retry installs the plugin through RetryClickListener; the
				// other one, via DismissClickListener, only closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.assistActivity);
				builder.setTitle(this.assistActivity
						.getString(R.string.cloud_error_title));
				builder.setMessage(this.assistActivity
						.getString(R.string.cloud_error_message));
				builder.setNegativeButton(
						this.assistActivity
								.getString(R.string.cloud_error_retry),
						new RetryClickListener(this));
				builder.setPositiveButton(
						this.assistActivity
								.getString(R.string.cloud_error_dismiss),
						new DismissClickListener(this));
				builder.create().show();
			}
			break;
		case 3:
			if (this.assistActivity.progressDialog != null) {
				// The existing dialog is reused as a non-cancelable verifying indicator; if there
				// is none, verification still starts, just without a dialog.
				this.assistActivity.progressDialog
						.setMessage(this.assistActivity
								.getString(R.string.pay_verifying));
				this.assistActivity.progressDialog.setCancelable(false);
				this.assistActivity.progressDialog.show();
			}

			// A running poll thread is interrupted before its reference is replaced; interrupt
			// only sets a flag, so the old thread may still finish its work.
			if (assistActivity.pollThread != null
					&& assistActivity.pollThread.isAlive()) {
				assistActivity.pollThread.interrupt();
			}
			assistActivity.pollThread = new Thread(assistActivity.verifyRunnable);
			assistActivity.pollThread.start();
			break;
		case 4:
			if (this.assistActivity.progressDialog != null) {
				this.assistActivity.progressDialog.dismiss();
			}
			// Case 4 is also where case 25 lands once pollCount reaches 5; it stops the action
			// thread and returns to the ticket list.
			if (this.assistActivity.actionThread != null
					&& this.assistActivity.actionThread.isAlive()) {
				this.assistActivity.actionThread.interrupt();
			}

			MessageUtil.showToast(this.assistActivity,
					this.assistActivity.getString(R.string.text_book_ticket_status_failure),
					Toast.LENGTH_LONG);

			Intent i = new Intent(this.assistActivity, MyTicketActivity.class);
			this.assistActivity.startActivity(i);
			this.assistActivity.finish();
			break;
		case 5:
			if (this.assistActivity.progressDialog != null) {
				this.assistActivity.progressDialog.dismiss();
			}

			if (MyTicketActivity.selectedTicket != null) {
				// Every stored row with the selected ticket's order number is updated, not just
				// the selected row; sqlEscapeString quotes the number as a SQL string literal.
				List<TicketInfo> tickets = this.assistActivity.ticketDao
						.queryWhere(" where TKORDER_NO = "
								+ DatabaseUtils.sqlEscapeString(MyTicketActivity.selectedTicket
										.getTKOrderNo()));
				int ticketCount = tickets.size();
				TicketInfo ticket;
				for (int j = 0; j < ticketCount; ++j) {
					ticket = tickets.get(j);
					// Order status 9 is the value TicketActionClickListener checks to open
					// BackTicketActivity.
					ticket.setTKOrderStatus(9);
					ticket.setTKStatus(1);
					this.assistActivity.ticketDao.update(ticket);
				}
			}

			if (this.assistActivity.actionThread != null
					&& this.assistActivity.actionThread.isAlive()) {
				this.assistActivity.actionThread.interrupt();
			}

			Intent canceli = new Intent();
			canceli.setClass(this.assistActivity, MyTicketActivity.class);
			this.assistActivity.startActivity(canceli);
			this.assistActivity.finish();
			break;
		case 6:
			if (this.assistActivity.progressDialog != null) {
				this.assistActivity.progressDialog.dismiss();
			}
			MessageUtil.showToast(this.assistActivity,
					this.assistActivity.getString(R.string.cancel_failed),
					Toast.LENGTH_LONG);
			break;
		case 7:
			if (MyTicketActivity.selectedTicket != null) {
				// The order's rows are only flagged as deleted. The delete thread restarts only
				// while payRunning is set, and it can start even when selectedTicket is null.
				List<TicketInfo> tickets = this.assistActivity.ticketDao
						.queryWhere(" where TKORDER_NO = "
								+ DatabaseUtils.sqlEscapeString(MyTicketActivity.selectedTicket
										.getTKOrderNo()));
				int ticketCount = tickets.size();
				TicketInfo ticket;
				for (int j = 0; j < ticketCount; ++j) {
					ticket = tickets.get(j);
					ticket.setIsDelete(true);
					this.assistActivity.ticketDao.update(ticket);
				}
			}

			if (this.assistActivity.payRunning) {
				if (assistActivity.actionThread != null
						&& assistActivity.actionThread.isAlive()) {
					assistActivity.actionThread.interrupt();
				}
				assistActivity.actionThread = new Thread(assistActivity.deleteRunnable);
				assistActivity.actionThread.start();
			}
			break;
		case 16:
			if (assistActivity.progressDialog != null) {
				assistActivity.progressDialog.dismiss();
			}

			MessageUtil.showToast(this.assistActivity,
					"支付失败", Toast.LENGTH_LONG);
			break;
		case 17:
			if (assistActivity.progressDialog != null) {
				assistActivity.progressDialog.dismiss();
			}

			if (MyTicketActivity.selectedTicket != null) {
				// Like case 7, this flags the order's rows as deleted, but it then only closes
				// this screen without starting another thread.
				List<TicketInfo> tickets = this.assistActivity.ticketDao
						.queryWhere(" where TKORDER_NO = "
								+ DatabaseUtils.sqlEscapeString(MyTicketActivity.selectedTicket
										.getTKOrderNo()));
						int ticketCount = tickets.size();
						TicketInfo ticket;
						for (int j = 0; j < ticketCount; ++j) {
							ticket = tickets.get(j);
							ticket.setIsDelete(true);
							this.assistActivity.ticketDao.update(ticket);
					}
			}

			if (this.assistActivity.actionThread != null
					&& this.assistActivity.actionThread.isAlive()) {
				this.assistActivity.actionThread.interrupt();
			}

			this.assistActivity.finish();
			break;
		case 18:
			if (assistActivity.progressDialog != null) {
				assistActivity.progressDialog.dismiss();
			}

			MessageUtil.showToast(this.assistActivity,
					this.assistActivity.getString(R.string.trade_failed),
					Toast.LENGTH_LONG);
			break;
		case 24: {
			// A non-String obj throws at this cast, outside the try; a null obj fails at indexOf
			// inside it and ends as a pay_failed toast.
			String resultStr = (String) msg.obj;

			try {
				// 获取交易状态码
				int memoIndex = resultStr.indexOf("memo=");
				// If ";result=" is absent, the end index is -1 and substring throws, which the
				// catch reports as a payment failure.
				resultStr.substring("memo=".length() + memoIndex,
						resultStr.indexOf(";result="));
				PayResultParser parser = new PayResultParser(resultStr);
				int state = parser.getResultStatus();
				// Only status 2 counts as success. It does not update tickets here but hands off
				// to case 25 for verification with the server.
				if (state == 2) {
					// 支付成功
					MessageUtil.showToastResId(assistActivity,
							R.string.pay_successed, Toast.LENGTH_LONG);
					assistActivity.handler.sendEmptyMessage(25);
				} else {
					// 其他状态码，包括支付失败
					MessageUtil.showToastResId(assistActivity,
							R.string.pay_failed, Toast.LENGTH_LONG);
				}
			} catch (Exception e) {
				e.printStackTrace();
				MessageUtil.showToastResId(assistActivity,
						R.string.pay_failed, Toast.LENGTH_LONG);
			}
			break;
		}
		case 25: // 支付成功，向服务器端确认订单状态
			if (assistActivity.progressDialog != null) {
				assistActivity.progressDialog
						.setMessage(assistActivity
								.getString(R.string.pay_verifying));
				assistActivity.progressDialog.setCancelable(false);
				assistActivity.progressDialog.show();
			} else {
				// With no existing dialog, ProgressDialog.show creates and displays a new one,
				// which later cases dismiss.
				assistActivity.progressDialog = ProgressDialog.show(
						assistActivity, null,
						assistActivity.getString(R.string.pay_verifying));
				assistActivity.progressDialog.show();
			}

			// at most five verification attempts
			if (assistActivity.pollCount < 5) {
				// pollCount is activity state: starting from 0, the fifth 25 raises it to 5 and
				// still polls, and the sixth sends 4 instead.
				assistActivity.pollCount++;
				if (assistActivity.pollThread != null
						&& assistActivity.pollThread.isAlive()) {
					assistActivity.pollThread.interrupt();
				}
				assistActivity.pollThread = new Thread(assistActivity.pollRunnable);
				assistActivity.pollThread.start();
			} else {
				assistActivity.handler.sendEmptyMessage(4);
			}

			break;
		}
	}
}
