package com.renviza.util.update;

/**
 * Used by DownloadPrepareTask as a chunk descriptor: code is the worker index, level and count the
 * first and last byte of the range, title the URL and message the temporary file name.
 */
public class UpdatePrompt {
	public int code, level, limit, count;
	public String title, message;
}
