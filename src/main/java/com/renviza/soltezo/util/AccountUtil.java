package com.renviza.soltezo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login account, kept in the private preferences file "ACCOUNT".
 * REMEMBER_PASSWORD is the remember-password box, which is also the auto-login switch.
 * REMEMBER_ACCOUNT says whether the stored pair USER_CODE/PASSWORD may be read back.
 */
public class AccountUtil {
	private static final String PREFS_NAME = "ACCOUNT";
	private static final String KEY_USER_CODE = "USER_CODE";
	private static final String KEY_PASSWORD = "PASSWORD";
	private static final String KEY_REMEMBER_PASSWORD = "REMEMBER_PASSWORD";
	private static final String KEY_REMEMBER_ACCOUNT = "REMEMBER_ACCOUNT";
	private static final String KEY_GUEST_MODE = "GUEST_MODE";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean autoLogin(Context context) {
		return prefs(context).getBoolean(KEY_REMEMBER_PASSWORD, false);
	}

	public static void setAutoLogin(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(KEY_REMEMBER_PASSWORD, enabled).commit();
	}

	public static void setRememberPassword(Context context, boolean enabled) {
		setAutoLogin(context, enabled);
	}

	public static void setRememberAccount(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(KEY_REMEMBER_ACCOUNT, enabled).commit();
	}

	/**
	 * The stored {user code, password} ("" where nothing is stored), or an empty array when the
	 * account is not remembered. Remembering the password always remembers the account too, so
	 * with auto-login on the array has two entries.
	 */
	public static String[] getLoginInfo(Context context) {
		SharedPreferences sp = prefs(context);
		if (!sp.getBoolean(KEY_REMEMBER_ACCOUNT, false)) {
			return new String[0];
		}
		return new String[] { sp.getString(KEY_USER_CODE, ""), sp.getString(KEY_PASSWORD, "") };
	}

	public static String[] getCredentials(Context context) {
		return getLoginInfo(context);
	}

	public static String[] getSavedAccount(Context context) {
		return getLoginInfo(context);
	}

	/**
	 * After a login with the remember box checked: stores the pair and turns auto-login on.
	 */
	public static void saveCredentials(Context context, String user, String password) {
		save(context, user, password, true);
	}

	/**
	 * After a login with the remember box unchecked: stores the pair, auto-login stays off.
	 */
	public static void saveUserInfo(Context context, String user, String password) {
		save(context, user, password, false);
	}

	private static void save(Context context, String user, String password, boolean rememberPassword) {
		prefs(context).edit().putString(KEY_USER_CODE, user).putString(KEY_PASSWORD, password)
				.putBoolean(KEY_REMEMBER_ACCOUNT, true)
				.putBoolean(KEY_REMEMBER_PASSWORD, rememberPassword).commit();
	}

	public static boolean isGuestMode(Context context) {
		return prefs(context).getBoolean(KEY_GUEST_MODE, false);
	}

	public static void saveGuestMode(Context context, boolean guestMode) {
		prefs(context).edit().putBoolean(KEY_GUEST_MODE, guestMode).commit();
	}

	/**
	 * A remembered password lets anyone holding the phone in, so the profile asks for the
	 * password first while it is remembered.
	 */
	public static boolean isPasswordProtected(Context context) {
		return autoLogin(context);
	}
}
