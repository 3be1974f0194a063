/*
 * Thin static facade over SharePrefUtil that forwards every typed put, get and remove call, always
 * passing the one store name held in WEATHER_SP_NAME, so callers supply only a key, a value or,
 * for reads, a default value.
 */
package com.branemex.weather.manager;

import com.branemex.weather.util.SharePrefUtil;

/**
 * 描述：SP 保存管理类
 */
public class SharePrefManager {
    /**
     * Store name shared by every method here; changing it points all reads, writes and removals at
     * a different store name, so values written under the old name would no longer be seen through
     * this class.
     */
    private static String WEATHER_SP_NAME = "weather";

    public static void putString(String key, String value) {
        SharePrefUtil.putString(WEATHER_SP_NAME, key, value);

    }

    public static void putInt(String key, int value) {
        SharePrefUtil.putInt(WEATHER_SP_NAME, key, value);

    }

    public static void putLong(String key, long value) {
        SharePrefUtil.putLong(WEATHER_SP_NAME, key, value);

    }

    public static void putFloat(String key, float value) {
        SharePrefUtil.putFloat(WEATHER_SP_NAME, key, value);

    }

    public static void putBoolean(String key, boolean value) {
        SharePrefUtil.putBoolean(WEATHER_SP_NAME, key, value);

    }

    /**
     * Reads go through the same store name as the puts above, so the getters here only see values
     * written through this class or through SharePrefUtil with that same name.
     */
    public static String getString(String key, String defaultValue) {
        return SharePrefUtil.getString(WEATHER_SP_NAME, key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return SharePrefUtil.getInt(WEATHER_SP_NAME, key, defaultValue);

    }

    public static long getLong(String key, long defaultValue) {
        return SharePrefUtil.getLong(WEATHER_SP_NAME, key, defaultValue);

    }

    public static float getFloat(String key, float defaultValue) {
        return SharePrefUtil.getFloat(WEATHER_SP_NAME, key, defaultValue);

    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SharePrefUtil.getBoolean(WEATHER_SP_NAME, key, defaultValue);

    }

    public static void remove(String key){
        SharePrefUtil.remove(WEATHER_SP_NAME,key);
    }
}
