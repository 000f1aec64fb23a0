package com.samsung.accessory.hearablemgr.module.samsungaccount.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account's stored values, all in one private preference file that the settings screens
 * read as well.
 */
public abstract class SaBasePref {
    public static final String PREF_NAME = "samsung_account_prefs";
    private final SharedPreferences preferences;

    protected SaBasePref(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    protected long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    protected void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** The token listener's forms of setString and setLong (ResponseHolder kind 8). */
    public void putString(String key, String value) {
        setString(key, value);
    }

    public void putLong(long value, String key) {
        setLong(key, value);
    }

    protected void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
