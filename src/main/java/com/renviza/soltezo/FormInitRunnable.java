package com.renviza.soltezo;

import org.json.JSONObject;

class FormInitRunnable  implements Runnable {
	final JsFormBridge bridge;
	
	FormInitRunnable(final JsFormBridge jsFormBridge){
		bridge = jsFormBridge;
	}
	
	/**
	 * String.valueOf turns a null formData into the text "null", not a JavaScript null.
	 */
	public void run(){
		 // pass the form data as a properly escaped JavaScript string literal
		 bridge.webView.loadUrl("javascript:initForm(" + JSONObject.quote(String.valueOf(bridge.formData)) + ")");
	}
	
}
