/*
 * Per-call display settings; radius is given in dp and scaled by screen density.
 */
package com.renviza.soltezo.imageloader;

public class ImageOptions {

	public int placeholderRes;// 默认图
	public int errorRes;// 失败图
	// 圆角角度，0的话为不使用圆角
	public int radius;

}
