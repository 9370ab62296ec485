/*
 * Picks the directory for Glide's disk LRU cache. It uses the app cache path from StorageUtil
 * while external storage is mounted, otherwise the context's internal cache directory, and adds
 * cacheName as a subfolder.
 */
package com.renviza.soltezo.imageloader;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory.CacheDirectoryGetter;
import com.renviza.soltezo.util.StorageUtil;

import java.io.File;

class DiskCacheDirectory implements CacheDirectoryGetter{
	private final Context context;
	private final String cacheName;

	DiskCacheDirectory(Context context, String cacheName) {
		this.context = context;
		this.cacheName = cacheName;
	}

	@Override
	public File getCacheDirectory() {
		File cacheDir = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(StorageUtil.getCachePath(context));
		} else {
			cacheDir = context.getCacheDir();
		}
		if (cacheDir == null) {
			return null;
		} else {
			// With a null cacheName, the base directory itself becomes the cache root and no
			// subfolder is added.
			return cacheName != null ? new File(cacheDir, cacheName) : cacheDir;
		}
	}
}
