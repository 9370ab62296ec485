/*
 * Prepares one download off the main thread: it reads the file length from the server and creates
 * the target directory and a temp file of that length. Back on the main thread it splits the
 * length into three byte ranges and starts a DownloadWorker for each. A failure during preparation
 * sets contentLength to -1, so onPostExecute sends the failure and cleanup messages instead of
 * starting workers.
 */
package com.renviza.util;

import android.os.AsyncTask;

import com.renviza.util.update.UpdateFile;
import com.renviza.util.update.DownloadRange;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadPrepareTask extends AsyncTask<Void, Void, Void> {
	final DownloadController controller;
	private UpdateFile info;
	private int contentLength;
	private String suffix; 
	
	public DownloadPrepareTask(DownloadController controller, UpdateFile info){
		this.controller = controller;
		this.info = info;
		// The start time makes the temp file name distinct for each prepared task.
		suffix = String.valueOf(System.currentTimeMillis());
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try{
			URL url = new URL(info.url);  
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();  
	        conn.setConnectTimeout(6000);  
	        conn.setRequestMethod("GET");  
	        // Asking for uncompressed content keeps the reported length equal to the bytes the
	        // ranges cover.
	        conn.setRequestProperty("Accept-Encoding", "identity");
	        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");  
	        
	        //获取文件大小  
            contentLength = conn.getContentLength();  
            
            File dir = new File(info.directory);
            if(!dir.exists())
            	dir.mkdirs();
            	
            //创建一个大小跟文件一样的临时文件  
            File tempFile = new File(info.directory+suffix);
            controller.tempFilePath = info.directory + suffix; 
            if(!tempFile.exists())
            	tempFile.createNewFile();
            	
            RandomAccessFile rndFile = new RandomAccessFile(tempFile, "rwd");  
            // Pre-sizes the temp file; an unknown length of -1 makes setLength throw, which lands
            // in the catch below.
            rndFile.setLength(contentLength);
            rndFile.close();
            
            conn.disconnect();
		}
		catch(Exception e){
			e.printStackTrace();
			// No length to split: onPostExecute reports the failure instead of starting workers.
			contentLength = -1;
		}
		

		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// A failed preparation is reported as a failed worker would report it.
		if(contentLength < 0){
			// The callback hears about the failure first, and only then is the partial temp file
			// removed.
			controller.internalHandler.sendEmptyMessage(2456);
			controller.internalHandler.sendEmptyMessage(2455);
			return;
		}
		
		int partSize = contentLength/3;
		controller.workers = new DownloadWorker[3];
		for (int i = 0; i < 3; i++) {
			DownloadRange range = new DownloadRange();
			range.index = i;
			range.start = partSize * i;
			range.limit = 0;
			range.url = info.url;
			range.tempSuffix = suffix;
			
			// The last range takes the remainder, e.g. 10 bytes give parts 0-2, 3-5 and 6-9.
			if(i > 1)
				range.end = contentLength - 1;
			else
				range.end = partSize * (i+1) - 1;
			
			if(controller.workers[i] != null && controller.workers[i].isAlive())
				controller.workers[i].interrupt();
			
			controller.workers[i] = new DownloadWorker(controller, range, info.directory, info.fileName, contentLength);
			controller.workers[i].start();
            
		}
		super.onPostExecute(result);
	}
}
