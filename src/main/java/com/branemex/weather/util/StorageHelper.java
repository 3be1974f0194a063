/*
 * Lists storage volumes as StorageVolume records: the primary shared storage first, then each
 * secondary card found through the app's per-volume files directories, whose paths are cut back to
 * the volume root. Each record keeps its root, whether it is removable and whether it was mounted
 * when listed. The caller's flag decides whether unmounted volumes are left out.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.EnvironmentCompat;

import com.branemex.weather.application.WeatherApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage volumes of the device: the primary shared storage and any removable cards.
 */
public class StorageHelper {

    public static class StorageVolume {

        public enum Type {
            /**
             * 内置存储 (the primary shared storage, not removable)
             */
            INTERNAL,
            /**
             * 外置存储卡
             */
            EXTERNAL
        }

        /**
         * Root directory of the volume.
         */
        public File file;
        private final Type type;
        private final boolean mounted;

        StorageVolume(File file, Type type, boolean mounted) {
            this.file = file;
            this.type = type;
            this.mounted = mounted;
        }

        public Type getType() {
            return type;
        }

        public boolean isMounted() {
            return mounted;
        }
    }

    /**
     * @param includeUnmounted false lists only volumes that are mounted
     */
    public static List<StorageVolume> getStorages(boolean includeUnmounted) {
        List<StorageVolume> volumes = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        boolean primaryMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // The primary volume is tagged EXTERNAL only when the platform reports it as removable;
        // secondary volumes are always tagged EXTERNAL.
        StorageVolume.Type primaryType = Environment.isExternalStorageRemovable()
                ? StorageVolume.Type.EXTERNAL : StorageVolume.Type.INTERNAL;
        // The mounted state is stored even when unmounted volumes are wanted, so callers can still
        // tell the two apart.
        if (primary != null && (includeUnmounted || primaryMounted)) {
            volumes.add(new StorageVolume(primary, primaryType, primaryMounted));
        }

        // Secondary volumes show up as the app's files directory on each card.
        Context context = WeatherApplication.getApplication();
        File[] appDirs = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary storage's directory, which was already added above, so the loop
        // starts at 1. A null entry is a volume that is not available.
        for (int i = 1; i < appDirs.length; i++) {
            if (appDirs[i] == null) {
                continue;
            }
            File root = volumeRoot(appDirs[i]);
            boolean mounted = Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(appDirs[i]));
            if (includeUnmounted || mounted) {
                volumes.add(new StorageVolume(root, StorageVolume.Type.EXTERNAL, mounted));
            }
        }
        return volumes;
    }

    /**
     * /storage/XXXX-XXXX/Android/data/pkg/files gives /storage/XXXX-XXXX
     */
    private static File volumeRoot(File appDir) {
        String path = appDir.getAbsolutePath();
        int index = path.indexOf("/Android/data/");
        // index > 0 needs text before the marker, so a path that lacks it, or starts with it, is
        // returned whole. For /mnt/sd/Android/data/p/files, index is 7, giving /mnt/sd.
        return index > 0 ? new File(path.substring(0, index)) : appDir;
    }
}
