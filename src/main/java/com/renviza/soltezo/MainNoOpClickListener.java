/*
 * Click listener that accepts clicks and does nothing with them.
 */
package com.renviza.soltezo;

import android.view.View;

class MainNoOpClickListener implements View.OnClickListener {

	MainNoOpClickListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
	}

	private final MainActivity activity;
}
