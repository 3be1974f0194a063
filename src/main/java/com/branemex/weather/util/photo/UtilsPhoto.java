/*
 * Saves a bitmap to disk as a full-quality JPEG, creating the target directory first, and reports
 * the saved file's path.
 */
package com.branemex.weather.util.photo;

import android.graphics.Bitmap;

import com.branemex.weather.util.FileUtil;
import com.branemex.weather.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilsPhoto {

    /**
     * Writes the bitmap as dir/name.jpg.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String savePhoto(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return null;
        }
        FileUtil.makeDirs(dir);
        // The .jpg extension is appended to name, and an existing file with that name is
        // overwritten.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure alike, after the return value is computed, so the
            // stream is closed in both cases; a null stream left by a failed open is skipped.
            Utils.closeCloseable(out);
        }
    }
}
