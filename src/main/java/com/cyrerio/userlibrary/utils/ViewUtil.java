/*
 * Small view helpers: an icon typeface loaded once and kept for the whole process, and shortcuts
 * to hide or show a view that ignore null.
 */
package com.cyrerio.userlibrary.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.cyrerio.userlibrary.constant.Constants;

public class ViewUtil {

    private static Typeface iconFont;

    /**
     * The icon font from assets (Constants.ICON_FONT), loaded once and shared.
     */
    public static Typeface setIconFont(Context context) {
        // Later calls return the first font loaded, whatever context they pass.
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), Constants.ICON_FONT);
        }
        return iconFont;
    }

    public static void gone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void visible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
