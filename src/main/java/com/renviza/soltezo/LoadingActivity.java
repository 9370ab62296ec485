/*
 * Start-up screen with a ViewFlipper of background images plus logo and splash icons. bindViews
 * also builds a GestureDetector backed by LoadingGestureListener, and touches on the flipper go to
 * LoadingTouchListener. setFlipListener attaches LoadingAnimationListener to the flipper's
 * in-animation. onDetachedFromWindow absorbs an IllegalArgumentException from the platform by
 * stopping the flipper instead.
 */
package com.renviza.soltezo;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.renviza.soltezo.imageloader.GlideImageLoader;
import com.renviza.util.BaseActivity;

public class LoadingActivity extends BaseActivity {

	ViewFlipper flipper = null;
	ImageView logoImage = null;
	ImageView splashImage = null;
	GestureDetector gestureDetector;

	private void bindViews() {
		flipper = (ViewFlipper) super.findViewById(R.id.img_bg_flipper);
		logoImage = (ImageView) super.findViewById(R.id.logo_icon);
		splashImage = (ImageView) super.findViewById(R.id.splash_icon);
		gestureDetector = new GestureDetector(this, new LoadingGestureListener(this));
	}

	private void bindListeners() {
		flipper.setOnTouchListener(new LoadingTouchListener(this));
	}

	final void setFlipListener() {
		// The flipper must already have an in-animation, or getInAnimation returns null and this
		// call throws.
		flipper.getInAnimation().setAnimationListener(new LoadingAnimationListener(this));
	}

	public void exit(View source) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and content view are set before super.onCreate, and the image loader
		// is initialised before the views are bound.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_loading);
		super.onCreate(savedInstanceState);
		GlideImageLoader.init(this);
		bindViews();
		bindListeners();
	}

	@Override
	public void onDetachedFromWindow() {
		// If detaching throws IllegalArgumentException, the exception is dropped and flipping is
		// stopped, so the flipper does not keep animating on a detached window.
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			this.flipper.stopFlipping();
		}
	}
}
