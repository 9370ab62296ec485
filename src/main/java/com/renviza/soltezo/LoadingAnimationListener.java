/*
 * Swaps the logo and splash backgrounds on the loading screen each time a flip animation starts;
 * the end and repeat callbacks do nothing.
 */
package com.renviza.soltezo;

import android.view.animation.Animation;

class LoadingAnimationListener implements Animation.AnimationListener {

	/**
	 * Constructor
	 * 
	 * @param loadingActivity
	 *            Activity to own the listener
	 */
	LoadingAnimationListener(LoadingActivity loadingActivity) {
		activity = loadingActivity;
	}

	public void onAnimationEnd(Animation arg0) {
	}

	public void onAnimationRepeat(Animation arg0) {
	}

	public void onAnimationStart(Animation arg0) {
		// The swap depends on whether the flipper's displayed child index is even. At index 0 or
		// 2, logoImage gets the logo and splashImage the load background; at index 1 or 3 the two
		// are swapped.
		if (activity.flipper.getDisplayedChild() % 2 == 0) {
			activity.logoImage
					.setBackgroundResource(R.drawable.logo);
			activity.splashImage
					.setBackgroundResource(R.drawable.load_bg);
		} else {
			activity.logoImage
					.setBackgroundResource(R.drawable.load_bg);
			activity.splashImage
					.setBackgroundResource(R.drawable.logo);
		}
	}

	private final LoadingActivity activity;
}
