package com.branemex.weather.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * The color with its alpha scaled by fraction (0 transparent, 1 unchanged).
     */
    public static int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * An opaque color between black (fraction 0) and the given color (fraction 1).
     */
    public static int changeGradient(int color, float fraction) {
        int red = (int) (Color.red(color) * fraction);
        int green = (int) (Color.green(color) * fraction);
        int blue = (int) (Color.blue(color) * fraction);
        return Color.rgb(red, green, blue);
    }
}
