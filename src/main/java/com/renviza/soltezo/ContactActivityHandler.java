/*
 * Handles the numeric codes that the contact, order and payment runnables post to payHandler,
 * turning them into UI steps for booking, paying and managing contacts. Booking results from
 * SubmitOrderRunnable arrive as 0, 2, 3 or 18, and 2 opens the price dialog. Codes 4 and 25 start
 * updateOrderRunnable or ticketConfirmRunnable on the single secondaryThread, 5 starts
 * queryOrderRunnable, and 7 hands payInfo to UnionPay. The exits (6, 8, 17, 19 and a failed 24)
 * stop workerThread, open MyTicketActivity and close both this activity and the search result
 * screen. Codes 22, 23, 38 and 39 close addingDialog after contact deletes and adds, and most
 * cases also require isForeground.
 */
package com.renviza.soltezo;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renviza.soltezo.dialog.PriceDialog;
import com.renviza.soltezo.util.PayResultParser;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.MessageUtil;
import com.soltezo.greendao.TicketInfo;
import com.unionpay.UPPayAssistEx;

import java.util.List;

class ContactActivityHandler extends Handler {
	
	final ContactActivity activity;

	ContactActivityHandler(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every case is skipped once the activity is finishing; the one Intent is shared by the
		// cases that open MyTicketActivity.
		if (!activity.isFinishing()) {
			Intent intent = new Intent();
			switch (msg.what) {
				// 提交订单失败
				case 0:
					// Booking failed: re-enable confirm and toast the server's errorMessage, or a
					// generic text when that is empty.
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();
						activity.confirmButton.setClickable(true);
						if (!TextUtils.isEmpty(XmlRowParser.errorMessage))
							MessageUtil.showToast(activity, activity.getString(R.string.text_fast_book_failure) + XmlRowParser.errorMessage, Toast.LENGTH_LONG);
						else
							MessageUtil.showToast(activity, activity.getString(R.string.text_fast_book_failure) + activity.getString(R.string.text_shading_problem), Toast.LENGTH_LONG);
					}
					break;
				case 2:					
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();
						// Booking locked: the price dialog gets ticketDiscount plus ticketRate as
						// its first amount and ticketRate as its second, and StepListener takes
						// the choice.
						activity.payDialog = new PriceDialog(activity, ContactActivity.ticketDiscount + ContactActivity.ticketRate, ContactActivity.ticketRate);
						activity.focusState = 0;
						activity.payDialog.setChoiceListener(new StepListener(this));
						activity.payDialog.show();			
					}
					break;
				// 订单保存失败
				case 3: 
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();
						activity.confirmButton.setClickable(true);
						MessageUtil.showToastResId(activity, R.string.text_book_ticket_failure, Toast.LENGTH_SHORT);
						// sqlEscapeString quotes and escapes the order number, so only the locally
						// stored tickets of this order are removed.
						String query = " where TKORDER_NO = " + DatabaseUtils.sqlEscapeString(activity.orderNo);
						activity.ticketDao.deleteTickets(query);
					}
					break;
				// 显示状态提示框
				case 4:
					// progressDialog is reused, not recreated; when it is null no dialog is shown,
					// but updateOrderRunnable still starts.
					if (activity.progressDialog != null) {
						if (activity.progressDialog.isShowing())
							activity.progressDialog.dismiss();
						activity.progressDialog.setMessage(activity.getString(R.string.text_status_changing));
					 	activity.progressDialog.setCancelable(false);
					 	activity.progressDialog.show();
					}
					if (activity.secondaryThread != null && activity.secondaryThread.isAlive())
						activity.secondaryThread.interrupt();
					activity.secondaryThread = new Thread(activity.updateOrderRunnable);
					activity.secondaryThread.start();
					break;		
				// queryOrderRunnable runs on a thread with no stored reference, so it is never
				// interrupted from here.
				case 5:
					(new Thread(activity.queryOrderRunnable)).start();
					break;
				case 6: 
					// Code 6 follows a failed order update from SaveOrderRunnable or
					// UpdateOrderRunnable; the user is sent to MyTicketActivity with a progress
					// notice.
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();					
						if (activity.workerThread != null && activity.workerThread.isAlive())
							activity.workerThread.interrupt();
						MessageUtil.showToastResId(activity, R.string.text_book_ticket_progress, Toast.LENGTH_SHORT);
						intent.setClass(activity, MyTicketActivity.class);
						activity.startActivity(intent);
						activity.finish();
						// Also closes the search result screen held in
						// SearchTicketResultActivity.currentActivity.
						SearchTicketResultActivity.currentActivity.finish();
					}
					break;
				case 7: 
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();			
						// For return codes 2 or -1 a non-cancelable dialog offers pay again
						// (PaymentDialogClickListener) or cancel (ResetDialogClickListener); other
						// codes show nothing here.
						int result = UPPayAssistEx.startPay(activity, null, null, activity.payInfo, activity.getString(R.string.text_contact_content));
						if (result == 2 || result == -1) {
							AlertDialog.Builder temp = new AlertDialog.Builder(activity);
							temp.setTitle(activity.getString(R.string.text_reset_status));
							temp.setMessage(activity.getString(R.string.text_book_ticket_success));
							temp.setPositiveButton(activity.getString(R.string.text_pay_again), new PaymentDialogClickListener(this));
							temp.setNegativeButton(activity.getString(R.string.text_pay_cancel), new ResetDialogClickListener(this));
							temp.create();
							temp.setCancelable(false);
							temp.show();
						}
					}
					break;
				// Pay info could not be fetched: re-enable confirm, toast, stop workerThread and
				// leave for MyTicketActivity.
				case 8: 
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();
						activity.confirmButton.setClickable(true);
						MessageUtil.showToastResId(activity, R.string.text_book_ticket_status_failure, Toast.LENGTH_SHORT);
						if (activity.workerThread != null && activity.workerThread.isAlive())
							activity.workerThread.interrupt();
						intent.setClass(activity, MyTicketActivity.class);
						activity.startActivity(intent);
						activity.finish();		
						SearchTicketResultActivity.currentActivity.finish();
					}
					break;
				case 17: 
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();					
						if (activity.workerThread != null && activity.workerThread.isAlive())
							activity.workerThread.interrupt();
						// Once confirmed, each ticket of the order is marked locally with order status
						// 9 and ticket status 1 before leaving for MyTicketActivity.
						String query = " where TKORDER_NO = " + DatabaseUtils.sqlEscapeString(activity.orderNo);
						List<TicketInfo> tickets = activity.ticketDao.queryTickets(query);
						final int l = tickets.size();
						for (int i=0; i<l; i++) {
							TicketInfo ticket = tickets.get(i);
							ticket.setTKOrderStatus(9);
							ticket.setTKStatus(1);
							activity.ticketDao.updateTicket(ticket);
						}
						intent.setClass(activity, MyTicketActivity.class);
						activity.startActivity(intent);
						activity.finish();
						SearchTicketResultActivity.currentActivity.finish();
					}
					break;
				case 18: 
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();
						activity.confirmButton.setClickable(true);
						// Daily limit hit: the toast embeds TicketLimits.maxTicketCount between
						// the two notice texts.
						MessageUtil.showToast(activity, activity.getString(R.string.text_buy_notice) + TicketLimits.maxTicketCount + activity.getString(R.string.text_buy_notice2), Toast.LENGTH_LONG);
					}
					break;
				case 19: 
					// Unlike the other exits, this runs even when the activity is not in the
					// foreground.
					if (activity.workerThread != null && activity.workerThread.isAlive())
						activity.workerThread.interrupt();
					intent.setClass(activity, MyTicketActivity.class);
					activity.startActivity(intent);
					activity.finish();		
					SearchTicketResultActivity.currentActivity.finish();
					break;
				//删除乘车人成功
				case 22:
					// Delete finished: close the progress dialog and reload the passenger list.
					if(activity.addingDialog != null) {
						activity.addingDialog.dismiss();
					}
					activity.loadPassengers();
					break;
				//删除乘车人失败
				case 23:
					if(activity.addingDialog != null) {
						activity.addingDialog.dismiss();
					}
					// The list is reloaded even on failure, since contacts deleted before the
					// failure were already removed from passengers.
					MessageUtil.showToast(activity, "删除失败", Toast.LENGTH_LONG);
					activity.loadPassengers();
					break;
				//支付成功之后刷新交易信息
				case 24: 
					if (activity.isForeground) {
						if (activity.progressDialog != null)
							activity.progressDialog.dismiss();
						String resultStatus = (String) msg.obj;
						// Any exception while reading msg.obj, including a null string, takes the
						// same failure path as a non-2 status.
						try {
							int indexStart = resultStatus.indexOf("memo=");
							int indexEnd = resultStatus.indexOf(";result=");	
							resultStatus.substring(indexStart + "memo=".length(), indexEnd);
							int result = new PayResultParser(resultStatus).getResultStatus();
				            // Only status 2 from PayResultParser counts as paid; the pay fields
				            // are set before message 25 starts ticketConfirmRunnable.
				            if (result == 2) {
				                // 支付成功后刷新订单的状态为已支付，并显示刷新订单状态的提示框
				            	MessageUtil.showToastResId(activity, R.string.pay_result_success, Toast.LENGTH_LONG);
				        		activity.payResultText = "success";
				    			activity.payStatus = 1;	
				    			activity.payMessage = activity.getString(R.string.text_luxury_failure);
				    			activity.payHandler.sendEmptyMessage(25);
				            } else {
								// 显示支付失败信息
								if (activity.workerThread != null && activity.workerThread.isAlive())
									activity.workerThread.interrupt();
								MessageUtil.showToastResId(activity, R.string.pay_result_failure, Toast.LENGTH_LONG);
								intent.setClass(activity, MyTicketActivity.class);
								activity.startActivity(intent);
								activity.finish();
								SearchTicketResultActivity.currentActivity.finish();
				            }
						} catch (Exception e) {
							if (activity.workerThread != null && activity.workerThread.isAlive())
								activity.workerThread.interrupt();
							MessageUtil.showToastResId(activity, R.string.pay_result_failure, Toast.LENGTH_LONG);
							intent.setClass(activity, MyTicketActivity.class);
							activity.startActivity(intent);
							activity.finish();	
							SearchTicketResultActivity.currentActivity.finish();
						}
					}
					break;
				//支付成功后刷新状态
				case 25: 
					if (activity.isForeground) {
						if (activity.progressDialog != null) {
							if (activity.progressDialog.isShowing())
								activity.progressDialog.dismiss();
							activity.progressDialog.setMessage(activity.getString(R.string.text_status_changing));
						 	activity.progressDialog.setCancelable(false);
						 	activity.progressDialog.show();	
						}			
						if (activity.secondaryThread != null && activity.secondaryThread.isAlive())
							activity.secondaryThread.interrupt();
						// Same single-thread rule as case 4, here with ticketConfirmRunnable.
						activity.secondaryThread = new Thread(activity.ticketConfirmRunnable);
						activity.secondaryThread.start();
					}
					break;
					
				case 38:
					if(activity.addingDialog != null) {
						activity.addingDialog.dismiss();
					}
					// Contact added: show the list again, clear the three input fields and reload
					// passengers.
					activity.setListVisible(true);
					activity.nameText.setText((CharSequence) null);	
					activity.certNoText.setText((CharSequence) null);
					activity.mobileText.setText((CharSequence) null);					
					activity.loadPassengers();
					break;	
				case 39:
					if(activity.addingDialog != null) {
						activity.addingDialog.dismiss();
					}
					// The entered fields are kept, so the user can retry without retyping.
					MessageUtil.showToast(activity, "添加失败,请重试", Toast.LENGTH_SHORT);
					break;	
				default:
					break;
			}
		}		
	}

}
