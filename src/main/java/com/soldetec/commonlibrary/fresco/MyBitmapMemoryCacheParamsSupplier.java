package com.soldetec.commonlibrary.fresco;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Bitmap memory cache limits for Fresco, kept smaller than Fresco's defaults: an eighth of the
 * memory the app may use (4 MiB on devices with less than 32 MiB), at most 256 bitmaps, and an
 * eviction queue of the same size.
 */
public class MyBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 256;

    private final ActivityManager activityManager;

    public MyBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = getMaxCacheSize();
        return new MemoryCacheParams(
                maxCacheSize,
                MAX_CACHE_ENTRIES,
                maxCacheSize,
                MAX_CACHE_ENTRIES,
                maxCacheSize / 4);
    }

    private int getMaxCacheSize() {
        long appMemory = Runtime.getRuntime().maxMemory();
        if (activityManager != null) {
            appMemory = Math.min(appMemory, (long) activityManager.getMemoryClass() * ByteConstants.MB);
        }
        if (appMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        }
        return (int) Math.min(Integer.MAX_VALUE, appMemory / 8);
    }
}
