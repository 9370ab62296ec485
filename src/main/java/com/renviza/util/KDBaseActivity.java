/*
 * Abstract activity that registers itself with ActivityStack on creation and removes itself on
 * destroy. In onCreate it calls initView before initData, and each subclass also serves as a click
 * listener.
 */
package com.renviza.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class KDBaseActivity extends Activity implements View.OnClickListener {
	protected abstract void initView();
    protected abstract void initData();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().push(this);
		initView();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
	}
}
