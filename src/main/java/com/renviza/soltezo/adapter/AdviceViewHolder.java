/*
 * Holds the three TextViews of one advice row, found once per inflated row, plus the adapter that
 * created it.
 */
package com.renviza.soltezo.adapter;

import android.widget.TextView;

final class AdviceViewHolder {
	public TextView typeView;
 	public TextView codeView;
 	public TextView timeView;
 	
 	final AdviceAdapter adapter;
 	
 	AdviceViewHolder(AdviceAdapter adapter){
 		this.adapter = adapter;
 	}
}
