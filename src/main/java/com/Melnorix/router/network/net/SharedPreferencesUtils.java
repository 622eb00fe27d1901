/*
 * Reads and writes string values in named private SharedPreferences files, opened from the Context
 * that NetWorkUtils' singleton returns through getMain().
 */
package com.Melnorix.router.network.net;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

	private static SharedPreferences get(String file) {
		// Each call looks the file up again by name, so callers pass only the file name, never a
		// SharedPreferences object.
		return NetWorkUtils.getInstence().getMain().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static void saveSharedPrefrences(String file, String key, String value) {
		get(file).edit().putString(key, value).apply();
	}

	/** "" when the key is absent. */
	public static String getSharedPrefrences(String file, String key) {
		return get(file).getString(key, "");
	}
}
