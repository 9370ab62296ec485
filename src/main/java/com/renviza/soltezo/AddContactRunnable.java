/*
 * Runnable that adds activity.contactInfo through contactService and tells payHandler 38 on a
 * positive result, 39 otherwise.
 */
package com.renviza.soltezo;

class AddContactRunnable implements Runnable {
	
	final ContactActivity activity;

	AddContactRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int result = activity.contactService.addContact(activity.contactInfo);
		if (result > 0)
			activity.payHandler.sendEmptyMessage(38);
		else
			activity.payHandler.sendEmptyMessage(39);
	}

}
