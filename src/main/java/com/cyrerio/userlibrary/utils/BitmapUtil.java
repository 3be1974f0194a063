package com.cyrerio.userlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyrerio.userlibrary.UserCenter;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * A drawable of the bitmap at the application's density; null for a null bitmap.
     */
    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(UserCenter.getInstance().getContext().getResources(), bitmap);
    }

    /**
     * The drawable's bitmap as PNG bytes; null when there is none.
     */
    public static byte[] Drawable2Bytes(BitmapDrawable drawable) {
        if (drawable == null || drawable.getBitmap() == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
