/*
 * Reads and writes strings in the app's private preferences file "woaijiankang"; every instance
 * opens that same file, so a value put through one is read through any other.
 */
package cn.jalrenix.woaijiankang.until;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户和城市等设置
 */
public final class PreferenceStore {

	private final SharedPreferences preferences;

	public PreferenceStore(Context context) {
		preferences = context.getSharedPreferences("woaijiankang", Context.MODE_PRIVATE);
	}

	/**
	 * Returns null for a key never stored.
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public String getStringOrDefault(String key, String def) {
		return preferences.getString(key, def);
	}

	public void putString(String key, String value) {
		// commit writes before it returns, so the next read sees the value.
		preferences.edit().putString(key, value).commit();
	}
}
