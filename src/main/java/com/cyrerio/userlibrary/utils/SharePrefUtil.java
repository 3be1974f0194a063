/*
 * Static wrappers over SharedPreferences. Each call reopens the file named spName in private mode
 * from UserCenter's context, and every write goes through an editor committed with apply.
 * UserCenter must already hold a context before any call.
 */
package com.cyrerio.userlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrerio.userlibrary.UserCenter;

/**
 * Static get/put on a private preferences file named by spName, opened through the application
 * context.
 */
public class SharePrefUtil {

    public static SharedPreferences getSharedPreferences(String spName) {
        // The framework caches the instance for each name, so looking it up on every call is
        // cheap.
        return UserCenter.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void putString(String spName, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the value.
        getSharedPreferences(spName).edit().putString(key, value).apply();
    }

    public static void putInt(String spName, String key, int value) {
        getSharedPreferences(spName).edit().putInt(key, value).apply();
    }

    public static void putLong(String spName, String key, long value) {
        getSharedPreferences(spName).edit().putLong(key, value).apply();
    }

    public static void putFloat(String spName, String key, float value) {
        getSharedPreferences(spName).edit().putFloat(key, value).apply();
    }

    public static void putBoolean(String spName, String key, boolean value) {
        getSharedPreferences(spName).edit().putBoolean(key, value).apply();
    }

    public static String getString(String spName, String key, String defaultValue) {
        // Returns the default when the key is absent; a key stored under a different type throws
        // ClassCastException.
        return getSharedPreferences(spName).getString(key, defaultValue);
    }

    public static int getInt(String spName, String key, int defaultValue) {
        return getSharedPreferences(spName).getInt(key, defaultValue);
    }

    public static long getLong(String spName, String key, long defaultValue) {
        return getSharedPreferences(spName).getLong(key, defaultValue);
    }

    public static float getFloat(String spName, String key, float defaultValue) {
        return getSharedPreferences(spName).getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String spName, String key, boolean defaultValue) {
        return getSharedPreferences(spName).getBoolean(key, defaultValue);
    }

    public static void remove(String spName, String key) {
        // Removing a key that is absent changes nothing.
        getSharedPreferences(spName).edit().remove(key).apply();
    }
}
