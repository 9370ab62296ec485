/*
 * Alternates the two promotional images on the main screen each time a ticket flipper animation
 * starts.
 */
package com.renviza.soltezo;

import android.view.animation.Animation;

class MainAnimationListener implements Animation.AnimationListener {

	/**
	 * Constructor.
	 * 
	 * @param a
	 *            The owner activity
	 */
	MainAnimationListener(MainActivity a) {
		activity = a;
	}

	public void onAnimationEnd(Animation arg0) {
	}

	public void onAnimationRepeat(Animation arg0) {
	}

	public void onAnimationStart(Animation arg0) {
		// An even displayed child index gives promoImage1 main_default and promoImage2
		// main_default2. An odd index swaps them, so index 3 shows main_default2 in promoImage1.
		if (activity.ticketFlipper.getDisplayedChild() % 2 == 0) {
			activity.promoImage1
					.setImageResource(R.drawable.main_default);
			activity.promoImage2
					.setImageResource(R.drawable.main_default2);
		} else {
			activity.promoImage1
					.setImageResource(R.drawable.main_default2);
			activity.promoImage2
					.setImageResource(R.drawable.main_default);
		}
	}

	/**
	 * The owner activity
	 */
	private final MainActivity activity;
}
