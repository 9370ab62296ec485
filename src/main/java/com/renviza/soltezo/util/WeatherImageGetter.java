package com.renviza.soltezo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;

import com.renviza.soltezo.MainActivity;
import com.renviza.soltezo.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ImageGetter for the weather line. A numeric src is a drawable id. An http src gets a
 * placeholder at once and is loaded in the background, scaled down to the width; when it is in,
 * what 17 (obj = the src) asks the handler to draw the HTML again, and this getter then returns
 * the loaded image. Each src is fetched once.
 */
public class WeatherImageGetter implements Html.ImageGetter {
	private final MainActivity activity;
	private final int width;
	private final Handler handler;
	private final Map<String, Drawable> loaded = new ConcurrentHashMap<String, Drawable>();
	private final Set<String> requested = ConcurrentHashMap.newKeySet();
	private final List<Thread> loaders = new CopyOnWriteArrayList<Thread>();
	private volatile boolean stopped = false;

	public WeatherImageGetter(MainActivity activity, int width, Handler handler) {
		this.activity = activity;
		this.width = width;
		this.handler = handler;
	}

	@Override
	public Drawable getDrawable(String source) {
		if (TextUtils.isDigitsOnly(source)) {
			return bounded(activity.getResources().getDrawable(Integer.parseInt(source), null));
		}
		Drawable drawable = loaded.get(source);
		if (drawable != null) {
			return drawable;
		}
		if (!stopped && requested.add(source)) {
			Thread loader = new Thread(new LoadRunnable(source));
			loaders.add(loader);
			loader.start();
		}
		return bounded(activity.getResources().getDrawable(R.drawable.icon_nothing, null));
	}

	/**
	 * Cancels the pending loads; nothing is posted afterwards.
	 */
	public void stop() {
		stopped = true;
		for (Thread loader : loaders) {
			loader.interrupt();
		}
	}

	private Drawable bounded(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		if (w > width && width > 0) {
			h = h * width / w;
			w = width;
		}
		drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
		return drawable;
	}

	private class LoadRunnable implements Runnable {
		private final String source;

		LoadRunnable(String source) {
			this.source = source;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(source).openConnection();
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(20000);
				InputStream in = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null && !stopped) {
					loaded.put(source, bounded(new BitmapDrawable(activity.getResources(), bitmap)));
					handler.obtainMessage(17, source).sendToTarget();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}
}
