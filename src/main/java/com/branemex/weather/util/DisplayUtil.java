/*
 * Static helpers that convert dp to pixels, read the screen and system bar sizes, show or hide the
 * soft keyboard and show toasts. Bar heights come from the platform's named dimension resources
 * through dimenByName. The full display height comes from getRealHeight, which
 * getFullActivityHeight and getBarNavBar build on.
 */
package com.branemex.weather.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating: 10dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar in pixels.
     */
    public static int getBarHeight(Context context) {
        // Gives 0 when the platform defines no such resource.
        return dimenByName(context, "status_bar_height");
    }

    /**
     * Height of the navigation bar in pixels, whether or not it is showing.
     */
    public static int getNavigationBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    /**
     * Full height of the display, system bars included.
     */
    public static int getRealHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics exists from API 17; older devices fall back to getMetrics, which measures
        // the app area and can leave out system decor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    /**
     * Height an activity can fill when it draws under the status bar: the real display height.
     */
    public static int getFullActivityHeight(Activity activity) {
        return getRealHeight(activity);
    }

    /**
     * True when no navigation bar takes space on the screen (hidden, or gestures instead), so
     * the app area is as tall as the display.
     */
    public static boolean getBarNavBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // getSize gives the app area. For example, a real height of 2340 with an app height of
        // 2210 leaves 130, so the result is false; equal heights give true.
        return getRealHeight(activity) - size.y <= 0;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still lets the keyboard be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (imm == null) {
            return;
        }
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no focused view the keyboard is toggled, so this call can also close a keyboard
            // that is already showing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static int dimenByName(Context context, String name) {
        // Looks the name up in the platform's own resources; id 0 means it was not found and gives
        // 0 instead of an exception.
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
