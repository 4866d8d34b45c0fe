/*
 * Wraps the private "config" preferences file reached through MyApplication, so it works only
 * after the application's onCreate has run.
 */
package com.alvedor.a213.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvedor.a213.MyApplication;

/**
 * The app's own SharedPreferences; get answers the stored value typed like the default.
 */
public class SharePreferenceUtils {
    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        // The default's class picks the getter, so the default must match the stored type; for
        // example, a Boolean default for a key stored as an int throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, is read as a string.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other objects are stored as their String.valueOf text, so a null value is stored as
            // the text null.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; reads in this process see the new value at once.
        editor.apply();
    }
}
