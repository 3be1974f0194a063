/*
 * Wraps SharePrefUtil with the preference name fixed to "weather" for every put, get and remove,
 * so callers pass only a key plus a value or default.
 */
package com.branemex.weather.manager;

import com.branemex.weather.util.SharePrefUtil;

public class DefaultSharePrefManager {

    public static void putString(String key, String value) {
        SharePrefUtil.putString("weather",key,value);
    }
    public static void putInt(String key, int value) {
        SharePrefUtil.putInt("weather",key,value);
    }
    public static void putLong(String key, long value) {
        SharePrefUtil.putLong("weather", key, value);
    }
    public static void putFloat(String key, float value) {
        SharePrefUtil.putFloat("weather", key, value);
    }
    public static void putBoolean(String key, boolean value) {
        SharePrefUtil.putBoolean("weather", key, value);
    }
    /**
     * Reads use the same "weather" name as the puts above, so a key written by putString is looked
     * up in the same place here; defaultValue is passed straight through.
     */
    public static String getString(String key, String defaultValue) {
        return SharePrefUtil.getString("weather",key,defaultValue);
    }
    public static int getInt(String key, int defaultValue) {
        return SharePrefUtil.getInt("weather",key,defaultValue);
    }
    public static long getLong(String key, long defaultValue) {
        return SharePrefUtil.getLong("weather",key,defaultValue);
    }
    public static float getFloat(String key, float defaultValue) {
        return SharePrefUtil.getFloat("weather",key,defaultValue);
    }
    public static boolean getBoolean(String key, boolean defaultValue) {
        return SharePrefUtil.getBoolean("weather",key,defaultValue);
    }
    /**
     * Removes the key from the same "weather" preferences that the getters and putters use.
     */
    public static void remove(String key) {
        SharePrefUtil.remove("weather",key);
    }
}
