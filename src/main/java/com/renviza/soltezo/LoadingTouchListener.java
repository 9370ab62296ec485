package com.renviza.soltezo;

import android.view.MotionEvent;
import android.view.View;

class LoadingTouchListener implements View.OnTouchListener {
	/**
	 * Constructor
	 * 
	 * @param loadingActivity
	 *            Activity to own the listener
	 */
	LoadingTouchListener(LoadingActivity loadingActivity) {
		activity = loadingActivity;
	}

	/**
	 * The touch event listener
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 *      android.view.MotionEvent)
	 */
	public boolean onTouch(final View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

	private final LoadingActivity activity;
}
