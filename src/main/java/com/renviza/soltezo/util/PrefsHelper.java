/*
 * Wraps one named private preferences file for reading and writing long values.
 */
package com.renviza.soltezo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	private final SharedPreferences prefs;

	public PrefsHelper(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putLong(String key, long value) {
		// commit writes synchronously, so the value is on disk when putLong returns.
		prefs.edit().putLong(key, value).commit();
	}

	/**
	 * defValue comes back when the key was never written.
	 */
	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}
}
