/*
 * Fetches weather for a "longitude,latitude" string and shows it in the main screen's title.
 * doInBackground fetches JSON over HTTP off the UI thread and parses it into a WeatherInfo.
 * onPostExecute turns the first forecast entry into one HTML line with day and night icons, caches
 * it in weatherHtml and sets it on titleText through a WeatherImageGetter. A failure at any step
 * yields null, which hides promoLayout.
 */
package com.renviza.soltezo;

import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renviza.soltezo.model.WeatherData;
import com.renviza.soltezo.model.WeatherInfo;
import com.renviza.soltezo.util.WeatherImageGetter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared raw, so parameters and result are plain Object and are cast in doInBackground and
 * onPostExecute.
 */
class WeatherTask extends AsyncTask {
	final MainActivity activity;

	WeatherTask(MainActivity activity) { this.activity = activity; }

	/**
	 * Returns the response body as one string, or null for a non-200 status, an empty body, "[]",
	 * "{}" or any exception.
	 */
	private String fetchWeatherJson(String parmaters) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpParams params = httpClient.getParams();
		params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		// Gives up connecting after 5 s and waits up to 60 s for data on the socket.
		HttpConnectionParams.setConnectionTimeout(params, 5000);
		HttpConnectionParams.setSoTimeout(params, 60000);
		HttpProtocolParams.setUserAgent(params,
				"Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");

        String url = activity.getResources().getString(R.string.advertise_fetch_url);
        // The coordinate string is substituted into the URL template read from resources.
        url = String.format(url, parmaters);

		HttpGet getMethod = new HttpGet(url);

		try {
			HttpResponse response = httpClient.execute(getMethod, localContext);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				// Lines are joined without separators, which JSON parsing tolerates because line
				// breaks are only whitespace between tokens.
				BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
				String line;
				StringBuffer buffer = new StringBuffer();
				line = reader.readLine();
				while(null != line) {
					buffer.append(line);
					line = reader.readLine();
				}
				if(!TextUtils.isEmpty(buffer.toString()) && !buffer.toString().equals("[]") && !buffer.toString().equals("{}"))
					return buffer.toString();
				return null;
			}
		} catch(ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch(ConnectTimeoutException cte) {
			cte.printStackTrace();
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Each call builds its own client, so on every path this block aborts the request and
			// shuts down that client's connection manager.
			if(getMethod != null && !getMethod.isAborted())
				getMethod.abort();
			if(httpClient != null && httpClient.getConnectionManager() != null)
				httpClient.getConnectionManager().shutdown();
		}
		// Reached only for a non-200 status, because every other path returns inside the try.
		return null;
	}

    /**
     * Returns null when no coordinates are given, when the fetch yields nothing or the text "null"
     * in any letter case, or when the JSON is malformed. A missing key just leaves that field
     * unset.
     */
    protected WeatherInfo parseWeather(String... params) {
		if(null != params && !TextUtils.isEmpty(params[0])) {
			String text = fetchWeatherJson(params[0]);
			if(!TextUtils.isEmpty(text) && !text.toLowerCase().equals("null")) {
				WeatherInfo weather = new WeatherInfo();
				try {
					JSONObject rootObj = new JSONObject(text);
					if(rootObj.has("status"))
						weather.setStatus(rootObj.getString("status").trim());
					// error arrives as a string and is trimmed before being parsed to an int.
					if(rootObj.has("error") && !TextUtils.isEmpty(rootObj.getString("error")))
						weather.setError(Integer.parseInt(rootObj.getString("error").trim()));
					if(rootObj.has("date"))
						weather.setCurDate(rootObj.getString("date").trim());
					if(rootObj.has("results")) {
						JSONArray resultsArray = rootObj.optJSONArray("results");
						if(resultsArray != null) {
							// Each results entry overwrites the city and the forecast list, so
							// with several entries the last one wins. An entry whose weather_data
							// array is empty keeps the earlier list.
							for(int k = 0; k < resultsArray.length(); k++) {
								JSONObject cityWeather = resultsArray.optJSONObject(k);
								if(cityWeather.has("currentCity"))
									weather.setCurrentCity(cityWeather.getString("currentCity").trim());
								if(cityWeather.has("weather_data")) {
									JSONArray weatherArray = cityWeather.optJSONArray("weather_data");
									if(weatherArray != null) {
										// A fresh list per entry keeps the forecast days in the
										// order of the JSON array.
										LinkedList<WeatherData> dataItems = new LinkedList<WeatherData>();
										for(int j = 0; j < weatherArray.length(); j++) {
											JSONObject weatherObj = weatherArray.optJSONObject(j);
											WeatherData wd = new WeatherData();
											if(weatherObj.has("dayPictureUrl"))
												wd.setDayPicUrl(weatherObj.getString("dayPictureUrl").trim());
											if(weatherObj.has("nightPictureUrl"))
												wd.setNightPicUrl(weatherObj.getString("nightPictureUrl").trim());
											if(weatherObj.has("weather"))
												wd.setWeather(weatherObj.getString("weather").trim());
											if(weatherObj.has("wind"))
												wd.setWind(weatherObj.getString("wind").trim());
											if(weatherObj.has("temperature"))
												wd.setTemperature(weatherObj.getString("temperature").trim());
											if(weatherObj.has("date"))
												wd.setWeatherDate(weatherObj.getString("date").trim());
											dataItems.add(wd);
										}
										if(null != dataItems && dataItems.size() > 0)
											weather.setWeatherData(dataItems);
									}
								}
							}
						}
					}
				} catch(JSONException ex) {
					ex.printStackTrace();
					return null;
				}
				return weather;
			} else
				return null;
		}
        return null;
    }

    /**
     * Runs on the UI thread. For city C, weather W, temperature T and wind X it builds C plus four
     * spaces, then W, then "T    X" in small text, then the day label and day icon, then "/ night"
     * and the night icon.
     */
    protected void showWeather(WeatherInfo weather) {
        super.onPostExecute(weather);
        if(null != weather) {
            activity.promoLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // Non-breaking spaces are used because HTML rendering collapses runs of plain spaces.
            if(!TextUtils.isEmpty(weather.getCurrentCity()))
                builder.append(weather.getCurrentCity().trim()).append("&nbsp;&nbsp;&nbsp;&nbsp;");
            if(null != weather.getWeatherData() && weather.getWeatherData().size() > 0) {
                // Only the first forecast entry is shown.
                WeatherData wd = weather.getWeatherData().get(0);
                if(null != wd) {
                    if(!TextUtils.isEmpty(wd.getWeather()))
                        builder.append("<small>").append(wd.getWeather().trim())
                                .append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                .append("</small>");
                    StringBuilder sb = new StringBuilder();
                    if(!TextUtils.isEmpty(wd.getTemperature()))
                        sb.append(wd.getTemperature().trim());
                    if(!TextUtils.isEmpty(wd.getWind()))
                        if(sb.length() > 0)
                            sb.append("&nbsp;&nbsp;&nbsp;&nbsp;").append(wd.getWind().trim());
                        else
                            sb.append(wd.getWind().trim());
                    // The small block is added even when empty, but its trailing spacer is added
                    // only when there was a temperature or a wind.
                    builder.append("<small>").append(sb.toString())
                            .append("</small>");
                    if(sb.length() > 0)
                        builder.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                    builder.append("<small>").append("白天").append("</small>");
                    // Without an icon URL, the numeric resource id of icon_nothing is written as
                    // the src.
                    if(!TextUtils.isEmpty(wd.getDayPicUrl()))
                        builder.append("<img src='").append(wd.getDayPicUrl().trim()).append("' />");
                    else
                        builder.append("<img src='").append(R.drawable.icon_nothing).append("' />");
                    builder.append("<small>").append("&nbsp;&nbsp;/&nbsp;&nbsp;夜间")
                            .append("</small>");
                    if(!TextUtils.isEmpty(wd.getNightPicUrl()))
                        builder.append("<img src='").append(wd.getNightPicUrl().trim())
                                .append("' />");
                    else
                        builder.append("<img src='").append(R.drawable.icon_nothing)
                                .append("' />");
                    // Cached so that WeatherTextHandler can later redraw the same HTML with the
                    // same image getter.
                    activity.weatherHtml = builder.toString();
                    int width = activity.getWindowManager().getDefaultDisplay().getWidth();
                    try {
                        // weatherImageGetter is passed to Html.fromHtml as the ImageGetter for the img
                        // tags. It is sized to the screen width.
                        activity.weatherImageGetter = new WeatherImageGetter(activity, width, activity.weatherHandler);
                        activity.titleText.setText(Html.fromHtml(activity.weatherHtml, activity.weatherImageGetter, null));
                        activity.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                    } catch(Exception e) {
                        e.printStackTrace();
                        // If building the text with the image getter throws, the HTML is set
                        // without one, so no fetched pictures are drawn.
                        activity.titleText.setText(Html.fromHtml(activity.weatherHtml));
                    }
                } else
                    activity.promoLayout.setVisibility(View.GONE);
            } else
                activity.promoLayout.setVisibility(View.GONE);
        } else
            activity.promoLayout.setVisibility(View.GONE);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // LocationReceiver passes a String[] to execute, and that array arrives here as params, so
        // the cast holds.
        return parseWeather((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
		// A null result from parseWeather is passed through, and showWeather then hides
		// promoLayout.
		showWeather((WeatherInfo)result);
    }
}
