package com.renviza.util.update;

/**
 * One worker's share of a download, made by DownloadPrepareTask: index is the worker index, start
 * and end the first and last byte of the range, url the file's URL and tempSuffix the temporary
 * file name.
 */
public class DownloadRange {
	public int index, start, limit, end;
	public String url, tempSuffix;
}
