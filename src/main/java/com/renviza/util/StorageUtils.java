/*
 * Small helpers for external storage: building a directory path under its root, checking that it
 * is mounted, and testing for or deleting files by path.
 */
package com.renviza.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
	
	public static String buildStoragePath(String dirName){
		StringBuilder sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory()).append("/").append(dirName).append("/");
		return sb.toString();
	}
	
	public static boolean isStorageMounted()
	{
		String state = Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED)){
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public static boolean fileExists(String filename)
	{
		File file = new File(filename);
		return file.exists();
	}
	
	/**
	 * Returns true when the file is already absent, so true means it no longer exists.
	 */
	public static boolean deleteFile(String filename)
	{
		File file = new File(filename);
		if(file.exists())
			return file.delete();
		else
			return true;
	}
}
