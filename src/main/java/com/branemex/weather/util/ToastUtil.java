/*
 * Shows short toast messages through one shared Toast that each method creates on first use and
 * then reuses, swapping its text so a new message replaces the one on screen. The context comes
 * from the application object in a static initializer, so that object must exist before this class
 * is first touched. The centered variants set gravity on the shared instance, so it stays centered
 * for later calls too.
 */
package com.branemex.weather.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.branemex.weather.application.WeatherApplication;

/**
 * 自定义Toast
 */
public class ToastUtil {

    /**
     * Shared by every method; created only when a non-empty message arrives while it is still
     * null.
     */
    private static Toast toast;
    private static Context mContext;
    public static final int SHOW_TOAST = 0;

    static {
        mContext = WeatherApplication.getApplication();
    }

    /**
     * An empty or null message leaves the previous text in place and shows it again; any exception
     * thrown by show() is caught and printed.
     */
    public static void showToast(String msg) {
        if (toast == null) {
            if (!TextUtils.isEmpty(msg)) {
                toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            }
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toast.setText(msg);
            }
        }
        try {
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCenterToast(String msg) {
        if (toast == null) {
            if (!TextUtils.isEmpty(msg)) {
                toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            }
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toast.setText(msg);
            }
        }
        if (toast == null) {
            return;
        }
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    /**
     * The length argument is used only when the shared toast is first created; once it exists,
     * only its text changes.
     */
    public static void showCenterToast(String msg, int length) {
        if (toast == null) {
            if (!TextUtils.isEmpty(msg)) {
                toast = Toast.makeText(mContext, msg, length);
            }
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toast.setText(msg);
            }
        }
        if (toast == null) {
            return;
        }
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    /**
     * Looks up the string resource for the id and shows its text centered, with the same
     * empty-text rules as the String variant.
     */
    public static void showCenterToast(int msg) {
        if (toast == null) {
            if (!TextUtils.isEmpty(mContext.getResources().getText(msg))) {
                toast = Toast.makeText(mContext, mContext.getResources().getText(msg) + "", Toast.LENGTH_SHORT);
            }
        } else {
            if (!TextUtils.isEmpty(mContext.getResources().getText(msg))) {
                toast.setText(mContext.getResources().getText(msg) + "");
            }
        }
        if (toast == null) {
            return;
        }
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    public static void showToast(int msg) {
        String msgstr = mContext.getResources().getText(msg).toString();

        if (toast == null) {
            if (!TextUtils.isEmpty(msgstr)) {
                toast = Toast.makeText(mContext, msgstr, Toast.LENGTH_SHORT);
            }
        } else {
            if (!TextUtils.isEmpty(msgstr)) {
                toast.setText(msgstr);
            }
        }
        if (toast == null) {
            return;
        }
        toast.show();
    }
}
