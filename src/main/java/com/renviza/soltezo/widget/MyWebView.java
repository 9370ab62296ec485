/*
 * A WebView whose measured height can be capped: after normal measurement, any height above the
 * configured maximum is replaced by that maximum.
 */
package com.renviza.soltezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
	/**
	 * -1 means no cap. With maxHeight 300, a measured height of 500 becomes 300, while a height of
	 * 200 stays 200.
	 */
	private int maxHeight = -1;
	
	
	public MyWebView(Context context) {
		super(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		if(maxHeight > -1 && height > maxHeight)
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
	}

	public void setMaxHeight(int maxHeight){
		this.maxHeight = maxHeight;
	}
}
