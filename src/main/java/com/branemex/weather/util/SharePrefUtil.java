/*
 * Static helpers that read and write the app's private SharedPreferences files, chosen by the
 * spName file name, and look up the file through the application context on every call. Writes use
 * apply(), which updates the in-memory values at once and saves to disk in the background; a read
 * right after a put therefore sees the new value, but a process crash right after it can lose the
 * write. Getters return defaultValue when the key is absent. A key stored with a different type
 * makes the typed getter throw ClassCastException.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.branemex.weather.application.WeatherApplication;

public class SharePrefUtil {

    /**
     * Requires the application object to exist. The platform caches each named file, so repeated
     * lookups reuse the same instance.
     */
    public static SharedPreferences getSharedPreferences(String spName) {
        return WeatherApplication.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void putString(String spName, String key, String value) {
        SharedPreferences sp = getSharedPreferences(spName);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putInt(String spName, String key, int value) {
        SharedPreferences sp = getSharedPreferences(spName);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String spName, String key, long value) {
        SharedPreferences sp = getSharedPreferences(spName);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putFloat(String spName, String key, float value) {
        SharedPreferences sp = getSharedPreferences(spName);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putBoolean(String spName, String key, boolean value) {
        SharedPreferences sp = getSharedPreferences(spName);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString(String spName, String key, String defaultValue) {
        SharedPreferences sp = getSharedPreferences(spName);
        return sp.getString(key, defaultValue);
    }

    public static int getInt(String spName, String key, int defaultValue) {
        SharedPreferences sp = getSharedPreferences(spName);
        return sp.getInt(key, defaultValue);
    }

    public static long getLong(String spName, String key, long defaultValue) {
        SharedPreferences sp = getSharedPreferences(spName);
        return sp.getLong(key, defaultValue);
    }

    public static float getFloat(String spName, String key, float defaultValue) {
        SharedPreferences sp = getSharedPreferences(spName);
        return sp.getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String spName, String key, boolean defaultValue) {
        SharedPreferences sp = getSharedPreferences(spName);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Removing a key that does not exist leaves the file unchanged.
     */
    public static void remove(String spName, String key) {
        SharedPreferences sp = getSharedPreferences(spName);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).apply();
    }

}
