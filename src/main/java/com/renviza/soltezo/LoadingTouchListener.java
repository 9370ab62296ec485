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
	public boolean onTouch(final View arg0, MotionEvent arg1) {
		return activity.gestureDetector.onTouchEvent(arg1);
	}

	private final LoadingActivity activity;
}
