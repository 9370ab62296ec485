// Device stand-in for the Baidu location SDK (com.baidu.location), written from this app's calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the fix that Android's LocationManager holds (last known GPS, then network, then fused
 * location) to every registered listener, on the main thread: once when started, again every scan
 * span while started, and once more for each requestLocation(). With no fix it reports nothing.
 * Under Robolectric a run or test sets the fix with shadowOf(locationManager).setLastKnownLocation.
 */
public class LocationClient {
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER };

	private Context context;
	private LocationClientOption option = new LocationClientOption();
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean started;

	private Runnable scan = new Runnable() {
		@Override
		public void run() {
			report();
			if (started && option.scanSpan > 0)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	private Runnable once = new Runnable() {
		@Override
		public void run() {
			report();
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public void start() {
		if (started)
			return;
		started = true;
		handler.post(scan);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
		handler.removeCallbacks(once);
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		if (started)
			handler.post(once);
	}

	private void report() {
		if (!started)
			return;
		BDLocation location = lastKnownLocation();
		if (location == null)
			return;
		List<BDLocationListener> targets;
		synchronized (listeners) {
			targets = new ArrayList<BDLocationListener>(listeners);
		}
		for (BDLocationListener listener : targets)
			listener.onReceiveLocation(location);
	}

	private BDLocation lastKnownLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : PROVIDERS) {
			Location fix = manager.getLastKnownLocation(provider);
			if (fix != null)
				return new BDLocation(fix.getLatitude(), fix.getLongitude());
		}
		return null;
	}
}
