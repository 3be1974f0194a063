/*
 * Shows toasts from any thread. show drops a null context or empty text. It shows the toast
 * directly when already on the main looper, and otherwise posts the same Toast.makeText call to a
 * shared main-thread handler.
 */
package com.cyrerio.userlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrerio.userlibrary.UserCenter;

/**
 * Toasts shown on the main thread, whichever thread asks. Empty texts are not shown.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void toastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Shown with the application context.
     */
    public static void toastShort(String text) {
        // If UserCenter's context is null, nothing is shown.
        show(UserCenter.getInstance().getContext(), text, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String text, final int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Comparing loopers tells whether this is the main thread; on any other thread the toast
        // is posted rather than shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }
}
