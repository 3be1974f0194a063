/*
 * Answers whether the device has a connected network by asking the connectivity service through
 * the application context; the two other methods give the same answer under other names.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * True when a network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields null and so false; an active network counts only once it is
        // connected, not while it is still connecting.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkEnable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean networkEnable(Context context) {
        return isNetworkAvailable(context);
    }
}
