package com.renviza.soltezo;

class MainRefreshRunnable implements Runnable {

	/**
	 * Constructor
	 * 
	 * @param a
	 *            The owner activity
	 */
	MainRefreshRunnable(MainActivity a) {
		activity = a;
	}

	/**
	 * Load the images for the activity.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		activity.imageLoader.loadImages(activity);
	}

	/**
	 * The activity to own this runnable
	 */
	private final MainActivity activity;
}
