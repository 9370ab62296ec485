/*
 * Builds the booking request from the selected passengers, checks today's ticket limit, then
 * fetches an order number and locks adult and child tickets through lockService. Passengers are
 * joined into comma lists kept in step, so the nth item of each adult list, or of each child list,
 * is the same person. Results go to payHandler: 18 when over the limit, 0 on any fetch or lock
 * failure, and 2 once every needed lock succeeds.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.model.ContactInfo;
import com.renviza.soltezo.model.OrderNoInfo;
import com.renviza.soltezo.util.TicketLimits;

import java.util.Iterator;
import java.util.Map;

class SubmitOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	SubmitOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StringBuilder adultCerType = new StringBuilder();
		StringBuilder adultCerNo = new StringBuilder();
		StringBuilder adultMobile = new StringBuilder();
		StringBuilder adultName = new StringBuilder();
		StringBuilder adultInsCount = new StringBuilder();
		StringBuilder childCerType = new StringBuilder();
		StringBuilder childCerNo = new StringBuilder();
		StringBuilder childMobile = new StringBuilder();
		StringBuilder childName = new StringBuilder();
		StringBuilder childInsCount = new StringBuilder();
		
		StringBuilder allCerNo = new StringBuilder();
		
		// allCerNo collects every passenger's certificate number for the daily count, whatever the
		// type: numbers A and B give "A,B".
		Iterator<Map.Entry<String, ContactInfo>> it = ContactActivity.passengers.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, ContactInfo> entry = it.next();
			entry.getKey();
			ContactInfo value = entry.getValue();
			if (allCerNo.length() > 0)
				allCerNo.append(",");
			allCerNo.append(value.CerNo);
			// With exactly one passenger both the adult and child lists get that person, so
			// whichever lock call runs below has data, whatever the passenger's Type.
			if (ContactActivity.passengers.size() == 1) {
				adultCerType.append(value.CerType);
				adultCerNo.append(value.CerNo);
				adultMobile.append(value.Mobile);
				adultName.append(value.Name);
				adultInsCount.append(value.InsCount);
				childCerType.append(value.CerType);
				childCerNo.append(value.CerNo);
				childMobile.append(value.Mobile);
				childName.append(value.Name);
				childInsCount.append(value.InsCount);
			} else {
				// With several passengers, Type 1 goes to the adult lists and Type 2 to the child
				// lists; any other Type appears only in allCerNo.
				if (value.Type == 1) {
					if (adultCerType.length() > 0)
						adultCerType.append(",");
					adultCerType.append(value.CerType);
					if (adultCerNo.length() > 0)
						adultCerNo.append(",");
					adultCerNo.append(value.CerNo);
					if (adultMobile.length() > 0)
						adultMobile.append(",");
					adultMobile.append(value.Mobile);
					if (adultName.length() > 0)
						adultName.append(",");
					adultName.append(value.Name);
					if (adultInsCount.length() > 0)
						adultInsCount.append(",");
					adultInsCount.append(value.InsCount);
				} else if (value.Type == 2) {
					if (childCerType.length() > 0)
						childCerType.append(",");
					childCerType.append(value.CerType);
					if (childCerNo.length() > 0)
						childCerNo.append(",");
					childCerNo.append(value.CerNo);
					if (childMobile.length() > 0)
						childMobile.append(",");
					childMobile.append(value.Mobile);
					if (childName.length() > 0)
						childName.append(",");
					childName.append(value.Name);
					if (childInsCount.length() > 0)
						childInsCount.append(",");
					childInsCount.append(value.InsCount);
				}
			}
			
		}
		
		int currentCount = activity.systemApi.getTodayTicketCount(allCerNo.toString());
		int fullNumber = Integer.valueOf(activity.fullCount);
		int halfNumber = Integer.valueOf(activity.halfCount);
		
		// Example: 3 bought today plus 2 full and 1 half is 6; against a limit of 5 that sends 18
		// and nothing is locked.
		if (currentCount + fullNumber + halfNumber > TicketLimits.maxTicketCount) {
			activity.payHandler.sendEmptyMessage(18);
		} else {
			OrderNoInfo order = activity.lockService.fetchNewOrderNo();
			if (order != null) {
				activity.orderNo = order.OrderNo;
				activity.transId = order.TransID;
				// Both the order number and the transaction id must be non-empty before any lock
				// is tried.
				if (activity.orderNo.equals("") || activity.transId.equals("")) {
					activity.payHandler.sendEmptyMessage(0);					
				} else {
					// count starts at 1, so an order with no full and no half tickets reports 2
					// without any lock call.
					int count = 1;
					//成人票
					if (fullNumber > 0) {
						count = activity.lockService.lockTicket(activity.orderNo, activity.fullCount,"1", activity.transId, activity.freeCount, adultCerType.toString(), adultCerNo.toString(), adultMobile.toString(), adultName.toString(),activity.ticketPrice,adultInsCount.toString(),activity.isRealName);
					}
					//儿童票
					if (halfNumber > 0 && count > 0) {
						// Runs only when the adult lock returned a positive count or was skipped;
						// the child call passes 0 as the free count.
						count = activity.lockService.lockTicket(activity.orderNo, activity.halfCount,"2", activity.transId, 0, childCerType.toString(), childCerNo.toString(), childMobile.toString(), childName.toString(),activity.ticketPrice,childInsCount.toString(),activity.isRealName);
					}
				
					// A count of zero or less from either lock sends 0.
					if (count > 0) {
						if (count > 0) {
							activity.payHandler.sendEmptyMessage(2);
						} else {
							activity.payHandler.sendEmptyMessage(3);
						}
					} else {
						activity.payHandler.sendEmptyMessage(0);
					}
				}
			} else {
				activity.payHandler.sendEmptyMessage(0);
			}
		}
	}

	
}
