/*
 * Reads and writes single values in the "news_app" preferences file. Every instance opens the same
 * file, so a value set through one instance is seen by all of them. apply updates memory at once
 * and writes to disk later, so a get right after a set sees the new value.
 */
package com.galvabex.news.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in its shared preferences. An unset string is "", an unset number 0.
 */
public class StoreUserData {
    private static final String PREFS_NAME = "news_app";
    private SharedPreferences pref;

    public StoreUserData(Context context) {
        pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }
}
