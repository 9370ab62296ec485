/*
 * Lazily creates one shared GlideImageLoader and returns that same instance to every caller.
 */
package com.renviza.soltezo.imageloader;

public class ImageLoaderFactory {
	private static ImageLoader instance;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new GlideImageLoader();
		}
		return instance;
	}
}
