/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external one as well. getTotalCacheSize adds up file sizes recursively and formats the
 * total. clearAllCache removes each directory's contents through FileUtil.deleteFile but keeps the
 * directories themselves.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Size and clearing of the app's caches (internal and external cache directories).
 */
public class DataCleanManager {

    /**
     * e.g. 0.00KB, 1.25MB
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize then counts 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error, in which case nothing is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteFile(child);
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Sizes below 1KB still read in KB, so an empty cache shows 0.00KB.
     */
    private static String getFormatSize(long size) {
        // For example, 1536 bytes gives 1.50KB; totals of 1024 KB and above are formatted by
        // Utils.formatFileSize. Locale.CHINA keeps the decimal point the same on every device
        // locale.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(java.util.Locale.CHINA, "%.2fKB", kb);
        }
        return Utils.formatFileSize(size);
    }
}
