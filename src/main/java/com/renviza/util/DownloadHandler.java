/*
 * Dispatches the controller's internal messages. Code 1 counts a finished task and reports it as
 * taskDoneMessage with the finished count and total (e.g. 1 of 1) plus the incoming obj, then
 * starts the next task. 2456 is forwarded to the callback, and 2455 deletes the temp file.
 */
package com.renviza.util;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
	
	final DownloadController controller;
	
	DownloadHandler(DownloadController controller){
		this.controller = controller;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what)
		{ 
		case 1:
			controller.currentIndex++;
			
			if(controller.currentIndex <= controller.tasks.size())
			{
				Message message = Message.obtain();
				message.what = controller.taskDoneMessage;
				message.arg1 = controller.currentIndex;
				message.arg2 = controller.tasks.size();
				message.obj = msg.obj;
				controller.callbackHandler.sendMessage(message);
			}
			
			controller.startNextTask();
			
			break;
			
		case 2456:
			controller.callbackHandler.sendEmptyMessage(2456);
			break;
		//删除临时文件
		case 2455:
			controller.deleteTempFile();
			break;
		}
		
	}
	
}
