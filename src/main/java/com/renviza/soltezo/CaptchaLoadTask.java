package com.renviza.soltezo;

class CaptchaLoadTask  implements Runnable {
	   final WicketActivity activity;
	   
	   CaptchaLoadTask(final WicketActivity activity){
	      this.activity = activity;
	   }
	   
	   public void run(){
	      activity.title = activity.dataHelper.generateQrBarcode(activity.text);
	      // An empty reply counts as failure. The reply must be non-null.
	      if (!activity.title.equals("")) {
	         activity.handler.sendEmptyMessage(2);
	      }else{
	         activity.handler.sendEmptyMessage(1);
	      }
	   }
	}
