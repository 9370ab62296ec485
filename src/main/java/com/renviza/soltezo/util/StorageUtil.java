package com.renviza.soltezo.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {

	/**
	 * The app's external cache directory, or its internal one when there is none.
	 */
	public static String getCachePath(Context context) {
		File dir = context.getExternalCacheDir();
		return (dir != null ? dir : context.getCacheDir()).getPath();
	}
}
