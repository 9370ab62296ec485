/*
 * Calls changePassword off the UI thread with the stored old and new passwords. It posts the
 * returned code unchanged as the handler's message.
 */
package com.renviza.soltezo;

class PasswordUpdateTask  implements Runnable {
   final UpdatePassWordActivity activity;
   
   PasswordUpdateTask(final UpdatePassWordActivity activity) {
      this.activity = activity;
   }
   
   public void run() {
      int result = activity.serverService.changePassword(activity.oldPassword, activity.newPassword);
      activity.handler.sendEmptyMessage(result);
   }
}
