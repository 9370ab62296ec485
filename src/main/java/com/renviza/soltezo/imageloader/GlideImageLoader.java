/*
 * Shows images through Glide. display loads a URL into an ImageView with a tenth-size thumbnail,
 * placeholder and error drawables, rounded corners and a cross-fade, and the two clear methods
 * pass through to Glide's memory and disk caches.
 */
package com.renviza.soltezo.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renviza.soltezo.R;

public class GlideImageLoader implements ImageLoader{
	public static void init(Context context) {	}

	GlideImageLoader(){

	}

	@Override
	public void display(Context context, String url, ImageView imageView,ImageOptions imageOptions) {
		//加载圆角图片
		
		int placeholderRes = R.drawable.pic_blue_small;
		int errorRes = R.drawable.pic_blue_small;
		int radius = 0;
		// Without options, both drawables stay pic_blue_small and radius stays 0, so the corners
		// come out square.
		if(imageOptions !=null){
			placeholderRes = imageOptions.placeholderRes;
			errorRes= imageOptions.errorRes;
			radius = imageOptions.radius;
		}
		Glide.with(context).load(url).thumbnail(0.1f).placeholder(placeholderRes).error(errorRes).transform(new RoundedCornerTransformation(context, radius)).crossFade().into(imageView);
	}

	@Override
	public void clearMemory(Context context) {
		Glide.get(context).clearMemory();
	}

	@Override
	public void clearDiskCache(Context context) {
		Glide.get(context).clearDiskCache();
	}

}
