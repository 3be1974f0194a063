/*
 * Gives the app one default key-value preference store through static methods. Each call passes
 * Constants.NAME_DEFAULT as the store name to SharePrefUtil, so callers supply only the key and
 * value. Because of this, a value written with a putX method is read back by the getX method of
 * the same type.
 */
package com.cyrerio.userlibrary.manager;

import com.cyrerio.userlibrary.constant.Constants;
import com.cyrerio.userlibrary.utils.SharePrefUtil;

public class DefaultSharePrefManager {

    public static void putString(String key,String value){
        SharePrefUtil.putString(Constants.NAME_DEFAULT,key,value);
    }

    public static void putInt(String key,int value){
        SharePrefUtil.putInt(Constants.NAME_DEFAULT,key,value);
    }

    public static void putLong(String key,long value){
        SharePrefUtil.putLong(Constants.NAME_DEFAULT,key,value);
    }

    public static void putFloat(String key,float value){
        SharePrefUtil.putFloat(Constants.NAME_DEFAULT,key,value);
    }

    public static void putBoolean(String key,boolean value){
        SharePrefUtil.putBoolean(Constants.NAME_DEFAULT,key,value);
    }

    /**
     * Each getter passes the caller's defaultValue straight through to SharePrefUtil for the same
     * store.
     */
    public static String getString(String key,String defaultValue){
        return SharePrefUtil.getString(Constants.NAME_DEFAULT,key,defaultValue);
    }

    public static int getInt(String key,int defaultValue){
        return SharePrefUtil.getInt(Constants.NAME_DEFAULT,key,defaultValue);
    }

    public static long getLong(String key,long defaultValue){
        return SharePrefUtil.getLong(Constants.NAME_DEFAULT,key,defaultValue);
    }

    public static float getFloat(String key,float defaultValue){
        return SharePrefUtil.getFloat(Constants.NAME_DEFAULT,key,defaultValue);
    }

    public static boolean getBoolean(String key,boolean defaultValue){
        return SharePrefUtil.getBoolean(Constants.NAME_DEFAULT,key,defaultValue);
    }

    /**
     * Deletes the key from the same default store that the put and get methods use.
     */
    public static void remove(String key){
        SharePrefUtil.remove(Constants.NAME_DEFAULT,key);
    }
}
