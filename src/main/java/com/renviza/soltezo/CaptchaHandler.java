/*
 * Finishes the image load started by CaptchaLoadTask, on the handler's thread. Message 1 means
 * generation returned an empty string. Message 2 means activity.barcodeBase64 holds Base64 text to
 * decode into a bitmap for loadingImage. Both paths close the progress dialog first, and every
 * failure shows the same error_loading_captcha toast.
 */
package com.renviza.soltezo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.Toast;

import com.renviza.util.LogUtil;
import com.renviza.util.MessageUtil;

class CaptchaHandler extends Handler {
	   final WicketActivity activity;
	   
	   CaptchaHandler(final WicketActivity activity){
	      this.activity = activity;
	   }
	   
	   public void handleMessage(final Message msg){
	      // A finishing activity gets no UI updates, so messages that arrive after the user leaves
	      // are dropped.
	      if (activity.isFinishing()) {
	         return;
	      }
	      
	      Bitmap bitmap;
	      switch (msg.what) {
	      case 1:
	         activity.progressDialog.dismiss();
	         MessageUtil.showToast(activity, activity.getString(R.string.error_loading_captcha), 
	               Toast.LENGTH_LONG);
	         break;
	      case 2:
	         activity.progressDialog.dismiss();
	         // the image arrives as Base64 text
	         try {
	            byte[] array = Base64.decode(activity.barcodeBase64, Base64.DEFAULT);
	            bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
	            // decodeByteArray returns null for bytes it cannot read as an image, so null is
	            // handled apart from the exception path.
	            if (bitmap != null) {
	               activity.loadingImage.setImageBitmap(bitmap);
	            } else {
	               MessageUtil.showToast(activity, 
	                     activity.getString(R.string.error_loading_captcha), 
	                     Toast.LENGTH_LONG);
	            }
	         }
	         catch (Exception ex) {
	            // A decode exception is logged and gets the same toast as a failed load.
	            ex.printStackTrace();
	            LogUtil.logError(ex.toString());
	            MessageUtil.showToast(activity, 
	                  activity.getString(R.string.error_loading_captcha), 
	                  Toast.LENGTH_LONG);
	         }
	         break;
	      }
	      
	   }
	}
