/*
 * Runs a queue of file downloads one after another. startNextTask hands the current task to
 * DownloadPrepareTask, which sizes a temp file and starts three DownloadWorker threads.
 * DownloadHandler then advances currentIndex and calls startNextTask again when a task finishes.
 * These classes share the package-private fields, so setDoneMessage and setProgressMessage belong
 * before startNextTask.
 */
package com.renviza.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renviza.util.update.UpdateFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadController {
	int downloadedBytes;
	DownloadWorker[] workers;
	int taskDoneMessage;
	int counter = 0;
	/**
	 * 2457 means no progress code is set; addProgress reports nothing until setProgressMessage
	 * replaces it.
	 */
	private int doneMessage, progressMessage = 2457, lastPercent = 0;
	boolean enabled = true, cancelled = false;
	String tempFilePath = "";
	Handler internalHandler = new DownloadHandler(this), callbackHandler;
	List<UpdateFile> tasks;
	int currentIndex;

	public DownloadController(UpdateFile task, Handler callbackHandler){
		this.callbackHandler = callbackHandler;
		tasks = new ArrayList<UpdateFile>();
		tasks.add(task);
		currentIndex = 0;
	}
	
	final void addProgress(int delta, int total)
	{
		if( !cancelled )
		{
			downloadedBytes += delta;
	
			if(callbackHandler != null && progressMessage != 2457)
			{
				// E.g. 500 of 2000 bytes gives 25; a message goes out only when this exceeds
				// lastPercent.
				int percent = (int) ( (float)downloadedBytes / (float) total * 100);
				if(percent > lastPercent )
				{
					Message msg = Message.obtain();
					msg.what = progressMessage;
					msg.arg1 = percent;
					msg.arg2 = downloadedBytes;
					msg.obj = total;
					callbackHandler.sendMessage(msg);
					lastPercent++;
				}
			}
		}
	}
	
	final void deleteTempFile(){
		if(!TextUtils.isEmpty(tempFilePath))
		{
			File tmp = new File(tempFilePath);
			if(tmp.exists())
				tmp.delete();
		}
	}
	
	public void startNextTask()
	{
		cancelled = false;
		int size = tasks.size();
		if(currentIndex < size)
		{
			UpdateFile task = tasks.get(currentIndex);
			downloadedBytes = 0;
			new DownloadPrepareTask(this, task).execute();
		}
		else
		{
			callbackHandler.sendEmptyMessage(doneMessage);
			stopWorkers();
		}
	}
	
	public void setDoneMessage(int message)
	{
		// Per-task and final completion share one code; per-task messages carry the index and
		// count in arg1 and arg2.
		doneMessage = taskDoneMessage = message;
	}
	
	public void stopWorkers()
	{
		try{
			for(int i=0;i < workers.length; i++)
			{
				if(workers[i]!=null && workers[i].isAlive())
				{
					workers[i].interrupt();
				}
			}
		}
		catch(Exception ex)
		{
			LogUtil.e(null, "销毁线程异常");
		}
	}
	
	public void setProgressMessage(int message)
	{
		this.progressMessage = message;
	}
	
}
