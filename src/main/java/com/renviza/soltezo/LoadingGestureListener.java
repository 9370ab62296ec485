/*
 * Turns horizontal flings on the loading screen into page flips of the activity's view flipper.
 * LoadingTouchListener feeds it touch events through the activity's gesture detector.
 */
package com.renviza.soltezo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

class LoadingGestureListener implements GestureDetector.OnGestureListener {
	/**
	 * Constructor
	 * 
	 * @param loadingActivity
	 *            Activity to own the listener
	 */
	LoadingGestureListener(LoadingActivity loadingActivity) {
		activity = loadingActivity;
	}

	public boolean onDown(MotionEvent arg0) {
		// Returning true for the down event lets the touch listener consume the gesture, so the
		// later events that make up a fling keep arriving.
		return true;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean handled = false;
		// A fling counts only when the finger travels more than 100 pixels horizontally; speed and
		// vertical movement are ignored. Moving from x 400 to x 250 gives 150, a leftward swipe
		// that shows the next page.
		if (e1.getX() - e2.getX() > 100) {
			// On the last page no flip happens, but the swipe is still reported as handled.
			if (activity.flipper.getDisplayedChild() < activity.flipper
					.getChildCount() - 1) {
				activity.flipper.setInAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.push_left_in));
				activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.push_left_out));
				activity.setFlipListener();
				activity.flipper.showNext();
			}
			handled = true;
		} else if (e1.getX() - e2.getX() < -100) {
			if (activity.flipper.getDisplayedChild() > 0) {
				activity.flipper.setInAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.push_right_in));
				activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.push_right_out));
				activity.setFlipListener();
				activity.flipper.showPrevious();
			}
			handled = true;
		}
		return handled;
	}

	public void onLongPress(MotionEvent arg0) {
	}

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	public void onShowPress(MotionEvent arg0) {
	}

	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	private final LoadingActivity activity;
}
