/*
 * Runs a home-screen weather widget. On each update it asks DesktopWidgetManager to fetch weather
 * data, then rebuilds the widget layout with today's date and weekday. A tap on the container
 * opens SplashActivity, and a tap on the refresh icon sends a broadcast back to this same
 * provider. That broadcast carries ACTION_UPDATE_WEATHER, so onReceive starts another data fetch
 * before the base class handles the standard widget events.
 */
package com.branemex.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.branemex.weather.R;
import com.branemex.weather.manager.DesktopWidgetManager;
import com.branemex.weather.ui.splash.SplashActivity;
import com.branemex.weather.util.DateUtils;

public class WeatherAppWidget extends AppWidgetProvider {

	public static final String ACTION_UPDATE_ALL = "com.weather.widget.UPDATE_ALL";

	/**
	 * Sent by the refresh icon's PendingIntent, and handled in onReceive by starting a new weather
	 * fetch.
	 */
	public static final String ACTION_UPDATE_WEATHER = "com.weather.widget.UPDATE_WEATHER";

	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.e("WidgetDebug", "onUpdate：");
		// The fetch runs before the views are rebuilt, and its failures are caught inside
		// refreshWeatherData, so the layout below is still applied.
		refreshWeatherData(context);
		updateAllAppWidgets(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onEnabled(Context context) {}

	@Override
	public void onDisabled(Context context) {}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		Log.e("WidgetDebug", "接收到广播：" + intent.getAction());
		if (ACTION_UPDATE_ALL.equals(action)) {
		} else if (ACTION_UPDATE_WEATHER.equals(action)) {
			refreshWeatherData(context);
		}
		// The base class routes system widget actions such as the update broadcast to onUpdate, so
		// this call is needed for onUpdate to run.
		super.onReceive(context, intent);
	}

	private void refreshWeatherData(Context context) {
		// Any exception is printed and dropped, so a failed fetch never stops the caller.
		try {
			DesktopWidgetManager.getWeatherData(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新所有的widget
	 */
	private void updateAllAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// 获取AppWidget的上一级视图
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_app_widget);
		// 加载当天日期和周几
		String sb = DateUtils.getMonthAndDay() + "  " + DateUtils.getWeek2();
		views.setTextViewText(R.id.tv_date, sb);
		// 打开天气主界面
		views.setOnClickPendingIntent(R.id.ll_container, getContainerBtn(context));
		Log.e("WidgetDebug", "来了来了来了");
		views.setOnClickPendingIntent(R.id.iv_refresh, getPendingIntent(context));
		// One RemoteViews is applied to every id, so all widget instances show the same date and
		// tap targets.
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}

	private PendingIntent getContainerBtn(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SplashActivity.class);
		return PendingIntent.getActivity(context, 0, intent, 0);
	}

	private PendingIntent getPendingIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, WeatherAppWidget.class);
		// The explicit component sends this broadcast to this provider, where onReceive matches
		// the action.
		intent.setAction(ACTION_UPDATE_WEATHER);
		// 利用广播当作操作
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}
}
