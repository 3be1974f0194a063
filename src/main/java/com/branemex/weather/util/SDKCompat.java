/*
 * True on Android 4.1 (API 16) and later.
 */
package com.branemex.weather.util;

import android.os.Build;

public class SDKCompat {

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
