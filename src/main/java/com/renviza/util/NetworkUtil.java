/*
 * Checks connectivity and posts JSON to an ASP.NET ScriptService method. callJsonService does the
 * real work; postJson and request only forward to it, and checkNetwork only forwards to
 * isNetworkAvailable.
 */
package com.renviza.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NetworkUtil {
	private static final int TIMEOUT = 20000;
	
	public static boolean isNetworkAvailable(Context context, boolean showTip){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and having no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		boolean connected = info != null && info.isConnected();
		// The toast appears only when the device is offline and showTip is true.
		if(!connected && showTip)
			MessageUtil.showToastResId(context, R.string.network_error, Toast.LENGTH_SHORT);
		return connected;
	}
	
	public static boolean checkNetwork(Context context, boolean showTip){
		return isNetworkAvailable(context, showTip);
	}
	
	/**
	 * Posts params as one JSON object to url/method (an ASP.NET ScriptService) and returns the
	 * reply body, e.g. {"d":1}, or null on any failure. mode is not used.
	 */
	public static String callJsonService(String url, String method, int mode, Map<String, Object> params){
		HttpURLConnection conn = null;
		try {
			// The whole map becomes one JSON object, so each entry is a named parameter of the
			// service method; a map {a=1} is sent as {"a":1}.
			byte[] body = new JSONObject(params).toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(url + "/" + method).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			// The body size is known beforehand, so a fixed length sends Content-Length instead of
			// chunked encoding.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// For an error status such as 500, getInputStream throws, which lands in the catch and
			// yields null.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while((len = in.read(buffer)) != -1)
				result.write(buffer, 0, len);
			in.close();
			// The reply is decoded as UTF-8, the same charset the request declares.
			return new String(result.toByteArray(), "UTF-8");
		} catch (Exception e) {
			LogUtil.log(method + ": " + e);
			return null;
		} finally {
			// The connection is disconnected on success and failure alike.
			if(conn != null)
				conn.disconnect();
		}
	}
	
	public static String postJson(String url, String method, int mode, Map<String, Object> params){
		return callJsonService(url, method, mode, params);
	}
	
	public static String request(String url, String method, int mode, Map<String, Object> params){
		return callJsonService(url, method, mode, params);
	}
}
