package com.renviza.util.update;

public class UpdateFile {
	public String url;
	// Must end in "/": the temporary and final file names are appended to it directly.
	public String directory;
	public String fileName;
}
