// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Makes TTAdNative loaders. Every load reports "no ad" through its listener on the main thread. */
public class TTAdManager {

    /** The SDK's error code for a request that found no ad to fill it. */
    static final int ERROR_NO_AD = 20001;
    static final String MESSAGE_NO_AD = "没有广告";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    private static final class NoAdNative implements TTAdNative {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }

        @Override
        public void loadBannerAd(AdSlot adSlot, final BannerAdListener listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }
    }
}
