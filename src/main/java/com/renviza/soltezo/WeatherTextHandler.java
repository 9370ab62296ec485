/*
 * Redraws the weather title on message 17. When msg.obj is non-empty and both titleText and
 * weatherImageGetter are set, it sets titleText again from the cached weatherHtml. Any other
 * message, or a null view or getter, leaves the title unchanged.
 */
package com.renviza.soltezo;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

class WeatherTextHandler extends Handler {
    final MainActivity activity;

    WeatherTextHandler(MainActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        case 17: {
                Object obj = msg.obj;
                // msg.obj only gates the redraw. The text drawn is the HTML cached in
                // weatherHtml.
                if(null != obj && !TextUtils.isEmpty(obj.toString())) {
                    if(null != activity.titleText && null != activity.weatherImageGetter)
                        try {
                            activity.titleText.setText(Html.fromHtml(activity.weatherHtml,
                                    activity.weatherImageGetter, null));
                        } catch(Exception e) {
                            e.printStackTrace();
                            // If rendering with the getter throws, this falls back to plain HTML
                            // with no image loading.
                            activity.titleText.setText(Html.fromHtml(activity.weatherHtml));
                        }
                }
            }
            break;
        default:
            break;
        }
    }
}
