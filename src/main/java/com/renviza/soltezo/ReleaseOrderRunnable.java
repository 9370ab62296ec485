package com.renviza.soltezo;

class ReleaseOrderRunnable implements Runnable {
	
	final ContactActivity activity;

	ReleaseOrderRunnable(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Message 17 is sent whatever releaseOrder returns.
		activity.contactDao.releaseOrder(activity.pendingMessage);
		activity.payHandler.sendEmptyMessage(17);
	}


}
