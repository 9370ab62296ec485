package com.renviza.soltezo;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AssistHandler handler;
	
	DismissClickListener(AssistHandler assisthandler) {
		handler = assisthandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
