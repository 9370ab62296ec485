/*
 * Builds a Base64 QR barcode of activity.text into barcodeBase64 off the UI thread. It then posts
 * 2 to the handler when the text is non-empty, or 1 when it is empty.
 */
package com.renviza.soltezo;

class CaptchaLoadTask  implements Runnable {
	   final WicketActivity activity;
	   
	   CaptchaLoadTask(final WicketActivity activity){
	      this.activity = activity;
	   }
	   
	   public void run(){
	      activity.barcodeBase64 = activity.dataHelper.generateQrBarcode(activity.text);
	      if (!activity.barcodeBase64.equals("")) {
	         activity.handler.sendEmptyMessage(2);
	      }else{
	         activity.handler.sendEmptyMessage(1);
	      }
	   }
	}
