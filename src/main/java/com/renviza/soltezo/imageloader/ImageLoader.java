/*
 * Declares how to show an image in an ImageView and how to clear the memory and disk caches.
 */
package com.renviza.soltezo.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

	void display(Context context, String uri,
			ImageView imageView, ImageOptions options);

	void clearMemory(Context context);

	void clearDiskCache(Context context);

	/**
	 * Despite its name, this clears the disk cache and loads nothing.
	 */
	default void loadImages(Context context) { clearDiskCache(context); }
}
