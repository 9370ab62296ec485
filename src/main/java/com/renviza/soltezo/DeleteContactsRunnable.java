/*
 * Deletes each selected passenger on the server one by one, removes each successfully deleted one
 * from the passengers map, and reports 22 or 23 to payHandler.
 */
package com.renviza.soltezo;

import com.renviza.soltezo.model.ContactInfo;

import java.util.Iterator;
import java.util.Map;

class DeleteContactsRunnable implements Runnable {
	
	final ContactActivity activity;

	DeleteContactsRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int result = 0;
		int count = 0;
		try {
			Iterator<Map.Entry<String, ContactInfo>> it = ContactActivity.passengers.entrySet().iterator();
			while (it.hasNext()) {				
				Map.Entry<String, ContactInfo> entry = it.next();
				entry.getKey();
				ContactInfo value = entry.getValue();
				int temp = activity.contactService.deleteContact(value.ServerId);
				result += temp;
				if (temp > 0)
					it.remove();	
				count++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The contact the loop stopped at counts as tried and not deleted.
			count++;
		}
		// Success needs the summed return values to equal the contacts tried: three contacts
		// returning 1, 1 and 0 give 2 against 3, so 23 is sent.
		if (count == result) {
			activity.payHandler.sendEmptyMessage(22);
		} else {
			activity.payHandler.sendEmptyMessage(23);
		}
	}

}
