// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry point of the SDK: init once, then getAdManager(). */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return AD_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
