package com.branemex.weather.constans;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the 穿山甲 (CSJ) ad SDK once and hands out ad loaders.
 */
public class TTAdManagerHolder {

    /**
     * CSJ app id (placeholder).
     */
    public static final String APP_ID = "YOUR_CSJ_APP_ID";

    private static boolean sInit;

    public static synchronized void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName("天气君")
                    .build());
            sInit = true;
        }
    }

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * A loader for the context (banner ads need an Activity).
     */
    public static TTAdNative getTTAdNative(Context context) {
        return get().createAdNative(context);
    }
}
