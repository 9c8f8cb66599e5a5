/*
 * Reads and writes string settings in the private file named config through App.context. The two
 * getters differ only in their default: GetConfigString always falls back to an empty string.
 */
package com.ralmetec.evc115.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralmetec.evc115.App;

/**
 * The app's saved settings (token, phone, member data) in one SharedPreferences file.
 */
public class SpUtil {

    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return App.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String GetConfigString(String key) {
        return sp().getString(key, "");
    }

    public static void SetConfigString(String key, String value) {
        // apply writes to disk in the background: a value read straight after is already visible
        // in memory but may not survive a crash yet.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
