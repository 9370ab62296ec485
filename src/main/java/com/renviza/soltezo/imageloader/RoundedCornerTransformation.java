/*
 * Glide transformation that draws each decoded bitmap onto a same-sized ARGB_8888 bitmap through a
 * clamped shader, painting only an anti-aliased rounded rectangle. The dp radius is turned into
 * pixels once, in the constructor, and the same pixel value is also put into the cache id.
 */
package com.renviza.soltezo.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornerTransformation extends BitmapTransformation {
	private float cornerRadius = 0f;

	public RoundedCornerTransformation(Context context, int dp) {
		super(context);
		Resources r = Resources.getSystem();

		// Uses the system display density, e.g. 8 dp at density 3.0 gives a radius of 24 px.
		cornerRadius = dp * r.getDisplayMetrics().density;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return toRoundedBitmap(pool, toTransform);
	}

	private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
		Bitmap output = null;
		if (bitmap == null) {
			return null;
		}
		
		// Tries to reuse a pooled bitmap first; a null result means a new one is allocated below.
		output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		
		if (output == null) {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);
		// The output has the source's own size; outWidth and outHeight are not used.
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, paint);
		return output;
		
	}

	/**
	 * Because the radius is rounded, radii that round to the same pixel share an id, e.g. 24.4 and
	 * 24.0 both give the suffix 24.
	 */
	@Override
	public String getId() {
		//圆角半径不同会影响缓存，所以把半径加入 id
		return getClass().getName() + Math.round(cornerRadius);
	}
}
