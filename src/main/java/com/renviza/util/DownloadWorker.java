package com.renviza.util;

import com.renviza.util.update.DownloadRange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the byte range start to end of range.url into the temporary file
 * directory + range.tempSuffix at the same offset. The last of the workers to finish renames the
 * temporary file to directory + fileName and posts 1 with that path; the first to fail posts 2456
 * and 2455 (delete the temporary file), and the others then stop quietly.
 */
class DownloadWorker extends Thread {
	final DownloadController controller;
	private final DownloadRange range;
	private final String directory, fileName;
	private final int contentLength;
	
	DownloadWorker(DownloadController controller, DownloadRange range, String directory, String fileName, int contentLength){
		this.controller = controller;
		this.range = range;
		this.directory = directory;
		this.fileName = fileName;
		this.contentLength = contentLength;
	}
	
	@Override
	public void run() {
		HttpURLConnection conn = null;
		RandomAccessFile file = null;
		try{
			conn = (HttpURLConnection) new URL(range.url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.setRequestProperty("Range", "bytes=" + range.start + "-" + range.end);
			// Anything but 206 would be the whole file, which must not be written at this offset.
			if(conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
				throw new IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			file = new RandomAccessFile(directory + range.tempSuffix, "rwd");
			file.seek(range.start);
			byte[] buffer = new byte[4096];
			int len;
			while((len = in.read(buffer)) != -1)
			{
				if(isInterrupted() || controller.cancelled)
					return;
				file.write(buffer, 0, len);
				// addProgress is not thread-safe and three workers call it.
				synchronized(controller){
					controller.addProgress(len, contentLength);
				}
			}
			in.close();
			file.close();
			file = null;
			
			boolean last;
			synchronized(controller){
				last = ++controller.counter == controller.workers.length;
				if(last)
					controller.counter = 0;
			}
			if(last)
			{
				File target = new File(directory + fileName);
				if(!new File(directory + range.tempSuffix).renameTo(target))
					throw new IOException("rename failed: " + target);
				controller.internalHandler.obtainMessage(1, target.getAbsolutePath()).sendToTarget();
			}
		}
		catch(Exception e){
			LogUtil.e(null, "下载线程" + range.index + "异常: " + e);
			boolean first;
			synchronized(controller){
				first = !controller.cancelled;
				controller.cancelled = true;
			}
			if(first)
			{
				controller.internalHandler.sendEmptyMessage(2456);
				controller.internalHandler.sendEmptyMessage(2455);
			}
		}
		finally{
			try{
				if(file != null)
					file.close();
			}
			catch(IOException e){
				LogUtil.logError();
			}
			if(conn != null)
				conn.disconnect();
		}
	}
}
