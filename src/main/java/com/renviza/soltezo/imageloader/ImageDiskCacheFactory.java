/*
 * Builds Glide's disk LRU cache in the directory chosen by DiskCacheDirectory; the one-argument
 * constructor uses the subfolder image_manager_disk_cache and Glide's default size.
 */
package com.renviza.soltezo.imageloader;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public class ImageDiskCacheFactory extends DiskLruCacheFactory {

	public ImageDiskCacheFactory(Context context) {
		this(context, "image_manager_disk_cache",
				DEFAULT_DISK_CACHE_SIZE);
	}

	public ImageDiskCacheFactory(Context context, String diskCacheName,
			int diskCacheSize) {
		super(new DiskCacheDirectory(context, diskCacheName), diskCacheSize);
	}
}
