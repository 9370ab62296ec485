package com.renviza.soltezo;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Grants geolocation to the opened page's own host alone and leaves storage quota callbacks to the default handling.
 */
class BaiduWeatherChromeClient extends WebChromeClient {

	final BaiduWeatherActivity activity;

	BaiduWeatherChromeClient(BaiduWeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long currentQuota, long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota,
				estimatedSize, totalUsedQuota, quotaUpdater);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Only the host of the page that was opened is allowed; false means the grant is not
		// remembered beyond this session.
		callback.invoke(origin, TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(activity.url).getHost()), false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
			WebStorage.QuotaUpdater quotaUpdater) {
		super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
	}
}
