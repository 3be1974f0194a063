// Stand-in for the Tencent GDT ad SDK (com.qq.e): serves no ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** A full-screen splash ad. Every fetch reports onNoAD on the main thread. */
public class SplashAD {

    /** The SDK's error code for a request that found no ad to fill it. */
    static final int ERROR_NO_AD = 5004;
    static final String MESSAGE_NO_AD = "没有广告";

    private final SplashADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener,
                    int fetchDelay) {
        this.listener = listener;
    }

    /** Fetches an ad and shows it in the container. */
    public void fetchAndShowIn(ViewGroup container) {
        reportNoAd();
    }

    /** Fetches an ad without showing it. */
    public void fetchAdOnly() {
        reportNoAd();
    }

    private void reportNoAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(ERROR_NO_AD, MESSAGE_NO_AD));
            }
        });
    }
}
