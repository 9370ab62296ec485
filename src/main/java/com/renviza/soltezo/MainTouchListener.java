/*
 * Passes every touch on its view to the main activity's gesture detector, whose result decides
 * whether the view consumes the event.
 */
package com.renviza.soltezo;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {

	MainTouchListener(MainActivity a) {
		activity = a;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

	private final MainActivity activity;
}
