/*
 * Fetches current weather for the saved coordinates and renders it into the home-screen widget.
 * getWeatherData builds a request map and posts it asynchronously. On a reply it parses the "data"
 * JSON with Gson, derives the icon and AQI label through WeatherUtil, then calls
 * notifyWeatherData. notifyWeatherData fills a RemoteViews with the date, temperatures, icon and
 * labels, and wires the body to open SplashActivity and the refresh icon to broadcast to
 * WeatherAppWidget. It then pushes the views through AppWidgetManager, and it can also be called
 * directly with ready values.
 */
package com.branemex.weather.manager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.model.http.api.CityWeatherInformationApi;
import com.branemex.weather.model.http.httpUtil.JmTools;
import com.branemex.weather.ui.splash.SplashActivity;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.WeatherAppWidget;
import com.cyrerio.userlibrary.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DesktopWidgetManager {


    public static void getWeatherData(final Context context) {
        HashMap<String,String> stringHashMap = new HashMap<>();
        // Only "air" and "need_city" are sent as "1", and every other section flag is "0"; the
        // reply handler below reads only base and city.
        stringHashMap.put("weather30", "0");
        stringHashMap.put("hour24", "0");
        stringHashMap.put("lifeindex", "0");
        stringHashMap.put("alarmnews", "0");
        stringHashMap.put("outline", "0");
        stringHashMap.put("wind", "0");
        stringHashMap.put("air", "1");
        stringHashMap.put("nl", "0");
        stringHashMap.put("need_city", "1");
        stringHashMap.put("precipitation_2h", "0");
        // Coordinates come from SharePrefManager under "lat" and "lng"; if none were saved, both
        // are sent as "".
        String lat = SharePrefManager.getString("lat", "");
        String lng = SharePrefManager.getString("lng", "");
        stringHashMap.put("lat", lat);
        stringHashMap.put("lng", lng);
        stringHashMap.put("pid", "4");
        stringHashMap.put("os", "1");
        stringHashMap.put("version", getVersion());
        CityWeatherInformationApi weatherInformationApi = new CityWeatherInformationApi(stringHashMap);
        // The map goes through JmTools.encryptParams before posting, and the callback runs later,
        // so this method returns before the widget changes.
        HttpUtils.postStringAsync(weatherInformationApi.getUrl(), JmTools.encryptParams(stringHashMap, "Tianqi.Index"),  context,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged, leaving the widget showing its previous
                // values.
                Log.e("leibown", "====HTTP===onError========" + e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("leibown", "====HTTP===onResponse========" + response);
                try {
                    JSONObject resopnse = new JSONObject(response);
                    String data = "";
                    if (resopnse.has("data")) {
                        data = resopnse.getString("data");
                    }
                    // A reply with a missing or empty "data" field ends here without touching the
                    // widget.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    WeatherInformationBean informationBean = new Gson().fromJson(data, WeatherInformationBean.class);
                    WeatherInformationBean.BaseBean base = informationBean.getBase();

                    WeatherInformationBean.CityBean city = informationBean.getCity();
                    Integer weatherStateImage = WeatherUtil.getWeatherStateImage(base.getImg_num(), 210);

                    // Integer.parseInt throws on a non-numeric aqi, and that or any other parsing
                    // exception falls into the catch below, leaving the widget unchanged.
                    AqiBean aqiBean = WeatherUtil.getAqiBean(context, Integer.parseInt(base.getAqi()));

                    // The range text is low + "~" + high + "℃"; for example, ltemp "3" and htemp
                    // "12" give "3~12℃".
                    notifyWeatherData(context, base.getStemp(), weatherStateImage, city.getCityname(), aqiBean.getAqiName(), base.getLtemp() + "~" + base.getHtemp() + "℃", base.getWeather());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns versionName of this app's own package via the application context, or null if the
     * package lookup fails; that null is then sent as "version".
     */
    private static String getVersion() {
        try {
            Context context = WeatherApplication.getApplication();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void notifyWeatherData(Context context, String temrature, int weatherState, String areaName, String kongqi, String wen, String weatherName) {


        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.weather_app_widget);

        rv.setTextViewText(R.id.tv_date, DateUtils.getMonthAndDay() + "  " + DateUtils.getWeek2());

        rv.setTextViewText(R.id.tv_temperature, temrature);

        rv.setImageViewResource(R.id.iv_img, weatherState);

        rv.setTextViewText(R.id.tv_area, areaName);

        rv.setTextViewText(R.id.tv_kongqi,  kongqi);

        rv.setTextViewText(R.id.tv_wendufanwei, wen);

        rv.setTextViewText(R.id.tv_tianqiqingkuang, weatherName);

        rv.setOnClickPendingIntent(R.id.ll_container, getContainerBtn(context, R.id.ll_container));

        rv.setOnClickPendingIntent(R.id.iv_refresh, getPendingIntent(context));

        // 底下是更新RemoteVIews操作;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());

        // Updating by ComponentName pushes the same views to every placed instance of
        // WeatherAppWidget rather than to one widget id.
        ComponentName provider = new ComponentName(context.getApplicationContext(), WeatherAppWidget.class);

        appWidgetManager.updateAppWidget(provider, rv);


    }

    /**
     * 容器控件事件
     *
     * @param context 应用容器
     * @param resId 控件的id
     */
    private static PendingIntent getContainerBtn(Context context, int resId) {
        // Tapping the widget body launches SplashActivity through an activity PendingIntent with
        // request code 0 and flags 0.
        Intent mainIntent = new Intent();
        mainIntent.setClass(context, SplashActivity.class);
        PendingIntent applyPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
        Intent clickIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
        return applyPendingIntent;
    }

    /**
     * 设置刷新触发事件
     *
     * @param context 应用容器
     */
    private static PendingIntent getPendingIntent(Context context) {
        // The refresh button sends an explicit broadcast addressed to WeatherAppWidget, carrying
        // the action string set below.
        Intent clickIntent = new Intent();
        clickIntent.setClass(context, WeatherAppWidget.class);
        clickIntent.setAction("com.weather.widget.UPDATE_WEATHER");
        return PendingIntent.getBroadcast(context, 0, clickIntent, 0);
    }



}
