package com.branemex.weather.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.branemex.weather.application.WeatherApplication;

/**
 * Opens an app's page in an app market, so that the user can rate it.
 */
public class ScoreUtils {

    /**
     * @param appPkg    package of the app to show
     * @param marketPkg package of the market app to use; empty lets the user choose
     */
    public static void launchAppDetail(String appPkg, String marketPkg) {
        if (TextUtils.isEmpty(appPkg)) {
            return;
        }
        Context context = WeatherApplication.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有找到应用市场");
        }
    }
}
