/*
 * Lays an Activity's content under a transparent status bar and paints a plain view of the status
 * bar's height in its place. It also toggles light status bar icons, fullscreen and the navigation
 * bar by setting or clearing single system UI or window flags, which leaves the others as they
 * were. setStatusBarColor and setStatusBarVisibility share the painted view by finding it through
 * TAG_STATUS_BAR. addMarginTopEqualStatusBarHeight marks each view it shifts with a tag so that
 * the shift happens once. Heights are read from system resources, not from the Activity's theme.
 */
package com.soldetec.commonlibrary.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and navigation bar helpers. setStatusBarColor lays the window out under a
 * transparent status bar and puts a view of the status bar's height and the given colour at the
 * top; views at the top of the layout are then pushed down with addMarginTopEqualStatusBarHeight.
 */
public class BarUtils {

    /**
     * Repeated setStatusBarColor calls find and recolour the one tagged view instead of stacking
     * new ones.
     */
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";
    /**
     * Key under which a Boolean marks a view as already shifted; View.setTag only accepts keys
     * whose top byte is 2 or more, and for -123 it is 0xFF.
     */
    private static final int KEY_OFFSET = -123;

    /**
     * getIdentifier returns 0 when the framework has no such dimen, which gives a height of 0.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getActionBarHeight() {
        Resources resources = Resources.getSystem();
        TypedValue value = new TypedValue();
        Resources.Theme theme = resources.newTheme();
        // A new theme built from the device default resolves actionBarSize whatever theme the
        // caller uses.
        theme.applyStyle(android.R.style.Theme_DeviceDefault, true);
        if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, resources.getDisplayMetrics());
        }
        // Fallback of 56dp, rounded: at density 2.0, 56 * 2 + 0.5 = 112.5, truncated to 112.
        return (int) (56 * resources.getDisplayMetrics().density + 0.5f);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, false);
    }

    /**
     * @param isDecor true: the coloured bar goes on the decor view, over everything; false: on the
     *                content view
     */
    public static void setStatusBarColor(Activity activity, int color, boolean isDecor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Content must first extend under the status bar so that the painted view added below
        // fills the freed space.
        transparentStatusBar(activity);
        Window window = activity.getWindow();
        ViewGroup parent = isDecor ? (ViewGroup) window.getDecorView()
                : (ViewGroup) window.findViewById(android.R.id.content);
        // findViewWithTag searches the whole subtree, so setStatusBarVisibility finds a bar added
        // to the content view when it searches from the decor.
        View fakeStatusBarView = parent.findViewWithTag(TAG_STATUS_BAR);
        if (fakeStatusBarView == null) {
            fakeStatusBarView = new View(activity);
            fakeStatusBarView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
            fakeStatusBarView.setTag(TAG_STATUS_BAR);
            parent.addView(fakeStatusBarView);
        }
        // Undoes the GONE set by setStatusBarVisibility(activity, false), so recolouring also
        // shows the bar again.
        if (fakeStatusBarView.getVisibility() == View.GONE) {
            fakeStatusBarView.setVisibility(View.VISIBLE);
        }
        fakeStatusBarView.setBackgroundColor(color);
    }

    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would draw its own scrim over the transparent colour set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN puts content under the status bar; LAYOUT_STABLE keeps the insets
            // from changing when the bars hide or show.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            // KitKat has no setStatusBarColor, so the translucent flag is what lets content extend
            // under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status bar icons on a light bar (isLightMode), or light icons (API 23+)
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        setStatusBarLightMode(activity.getWindow(), isLightMode);
    }

    public static void setStatusBarLightMode(Window window, boolean isLightMode) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions keep their
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * Shows or hides the status bar; the coloured bar from setStatusBarColor follows
     */
    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        Window window = activity.getWindow();
        if (isVisible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The search starts at the decor view so the painted bar is found whichever parent
        // setStatusBarColor chose.
        View fakeStatusBarView = window.getDecorView().findViewWithTag(TAG_STATUS_BAR);
        if (fakeStatusBarView != null) {
            // GONE rather than INVISIBLE, so the painted bar takes no space while fullscreen.
            fakeStatusBarView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the navigation bar (hidden: it comes back for a while on a swipe)
     */
    public static void setNavBarVisibility(Activity activity, boolean isVisible) {
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY exists from KitKat; showing the bar clears it together with
            // HIDE_NAVIGATION.
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        int vis = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(isVisible ? vis & ~uiOptions : vis | uiOptions);
    }

    /**
     * Adds the status bar height to the view's top margin, once per view
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || view == null) {
            return;
        }
        // Without this marker every call would add the height again.
        Object haveSetOffset = view.getTag(KEY_OFFSET);
        if (haveSetOffset != null && (Boolean) haveSetOffset) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Other params cannot take a margin; such views are left unmarked, so a later call tries
        // again.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        // A topMargin of 8 with a 72px status bar becomes 80; the other margins are kept.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
        view.setTag(KEY_OFFSET, true);
    }
}
