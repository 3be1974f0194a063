/*
 * Creates the app's notification channels on Android O and later, and posts an ongoing weather
 * notification built from a WeatherInformationBean. Both posting methods fill the same custom
 * RemoteViews layout from the same bean fields, then differ in how they post it.
 * sendCustomViewNotification posts to the MEDIA channel with id 10, and only on O and later, so
 * createAllNotificationChannels should run before it. showButtonNotify builds through
 * NotificationCompat, wires tap targets that bring the app's task back, and posts with id 200, so
 * the two notifications can be shown side by side.
 */
package com.branemex.weather.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.ui.main.mainactivity.MainActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Arrays;

public class NotificationChannels {
    //定义NotificationChannel
    public static final String CRITICAL = "critical";
    public static final String IMPORTANCE = "importance";
    public static final String MEDIA = "media";
    public static final String DEFAULT = "default";
    public static final String LOW = "low";
    public static final int NOTIFICATION_CUSTOM = 10;

    /**
     * TargetApi only silences lint, so the SDK check inside is still what keeps channel creation
     * off older devices, where NotificationChannel does not exist. Channel ids map to importance
     * as follows: CRITICAL is high, IMPORTANCE is default, DEFAULT is low, LOW is min, and MEDIA
     * is default. Android keeps the user's settings for a channel id that already exists, so
     * calling this again is harmless.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createAllNotificationChannels(Context context) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channelMedia = new NotificationChannel(MEDIA,
                    context.getString(R.string.channel_media),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // MEDIA is the channel the weather notification is posted to, so its sound and
            // vibration are cleared to keep updates to that notification silent.
            channelMedia.setSound(null, null);
            channelMedia.setVibrationPattern(null);
            nm.createNotificationChannels(Arrays.asList(
                    new NotificationChannel(CRITICAL,
                            context.getString(R.string.channel_critical),
                            NotificationManager.IMPORTANCE_HIGH),
                    new NotificationChannel(IMPORTANCE,
                            context.getString(R.string.channel_importance),
                            NotificationManager.IMPORTANCE_DEFAULT),
                    new NotificationChannel(DEFAULT,
                            context.getString(R.string.channel_default),
                            NotificationManager.IMPORTANCE_LOW),
                    new NotificationChannel(LOW,
                            context.getString(R.string.channel_low),
                            NotificationManager.IMPORTANCE_MIN),
                    channelMedia
            ));
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void sendCustomViewNotification(Context mContext, NotificationManager notificationManager, WeatherInformationBean beansBean) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // With request code 0 and flags 0, a later call with an equal intent gets back the same
        // existing PendingIntent unchanged.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext,
                0 /* Request code */, intent,
                0);

        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.view_custom_button);
        String currentstemp = beansBean.getBase().getStemp();
        String ltemp = beansBean.getBase().getLtemp();
        String htemp = beansBean.getBase().getHtemp();
        String aqi = beansBean.getBase().getAqi();

        int weatherimg;
        // The bean's image number is mapped to a drawable id; the result goes into the icon view
        // below.
        weatherimg = WeatherUtil.getWeatherStateImage(beansBean.getBase().getImg_num(), 108);
        // parseInt throws NumberFormatException when the AQI string is null or not an integer, and
        // that aborts the whole notification before anything is posted.
        AqiBean aqiBean = WeatherUtil.getAqiBean(mContext, Integer.parseInt(aqi));
        rv.setTextViewText(R.id.tv_notification_currentstemp, currentstemp + "℃");
        // Joins low and high into one range label, e.g. ltemp "12" and htemp "20" give "12°/20℃".
        rv.setTextViewText(R.id.tv_notification_lowtohighstemp, ltemp + "°/" + htemp + "℃");
        rv.setTextViewText(R.id.tv_notification_currentweather, beansBean.getBase().getWeather());
        rv.setImageViewResource(R.id.img_notification_weather_icon, weatherimg);
        rv.setImageViewResource(R.id.img_aqi, aqiBean.getResId());
        rv.setTextViewText(R.id.tv_notification_aqi, aqiBean.getAqiName() + " " + aqi);
        if (UIUtils.isEmpty(beansBean.getCity())) {
            rv.setTextViewText(R.id.tv_notification_location, "");
        } else {
            rv.setTextViewText(R.id.tv_notification_location, "" + beansBean.getCity().getCityname());
        }

        // Below O this method builds the views but posts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(mContext, NotificationChannels.MEDIA)
                    .setSmallIcon(R.drawable.login_logo)
                    .setContentTitle("Custom notification")
                    .setContentText("Demo for custom notification !")
                    .setOngoing(true)
                    .setShowWhen(true)
                    .setContentIntent(contentIntent)
                    .setCustomContentView(rv)
                    .build();
            // The fixed id 10 means each call replaces the previous weather notification in place
            // instead of stacking a new one.
            notificationManager.notify(NOTIFICATION_CUSTOM, notification);
        }
    }

    public static void showButtonNotify(RxAppCompatActivity activity, WeatherInformationBean beansBean) {

        NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification mNotification = null;
        NotificationCompat.Builder mNotifyBuilder;

        mNotifyBuilder = new NotificationCompat.Builder(activity);

        RemoteViews rv = new RemoteViews(activity.getPackageName(), R.layout.view_custom_button);
        String currentstemp = beansBean.getBase().getStemp();
        String ltemp = beansBean.getBase().getLtemp();
        String htemp = beansBean.getBase().getHtemp();
        String aqi = beansBean.getBase().getAqi();

        int weatherimg;
        weatherimg = WeatherUtil.getWeatherStateImage(beansBean.getBase().getImg_num(), 108);
        // The same parseInt rule applies here: a non-numeric AQI stops the method before notify.
        AqiBean aqiBean = WeatherUtil.getAqiBean(activity, Integer.parseInt(aqi));
        rv.setTextViewText(R.id.tv_notification_currentstemp, currentstemp + "℃");
        rv.setTextViewText(R.id.tv_notification_lowtohighstemp, ltemp + "°/" + htemp + "℃");
        rv.setTextViewText(R.id.tv_notification_currentweather, beansBean.getBase().getWeather());
        rv.setImageViewResource(R.id.img_notification_weather_icon, weatherimg);
        rv.setImageViewResource(R.id.img_aqi, aqiBean.getResId());
        rv.setTextViewText(R.id.tv_notification_aqi, aqiBean.getAqiName() + " " + aqi);
        if (UIUtils.isEmpty(beansBean.getCity())) {
            rv.setTextViewText(R.id.tv_notification_location, "");
        } else {
            rv.setTextViewText(R.id.tv_notification_location, "" + beansBean.getCity().getCityname());
        }
        //------------重新启动已经在桌面已经暂停掉的应用------------//
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // getLocalClassName gives the activity class relative to the package, so joining it with a
        // dot rebuilds the full class name. For example, "com.branemex.weather" plus
        // "ui.main.mainactivity.MainActivity" gives the full MainActivity name.
        ComponentName cn = new ComponentName(activity.getPackageName(), activity.getPackageName() + "." + activity.getLocalClassName());
        intent.setComponent(cn);
        // These flags, together with the launcher action and category, make a tap behave like a
        // launcher tap: the existing task is brought forward rather than stacking a fresh
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 5 keeps this PendingIntent separate from the request-code-1 one made by
        // getDefalutIntent. FLAG_UPDATE_CURRENT refreshes an existing match with this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Only the views listed here open the app when tapped; taps elsewhere in the layout fall
        // through to the content intent.
        rv.setOnClickPendingIntent(R.id.img_notification_weather_icon, pendingIntent);
        rv.setOnClickPendingIntent(R.id.tv_notification_currentstemp, pendingIntent);
        rv.setOnClickPendingIntent(R.id.tv_notification_aqi, pendingIntent);
        rv.setOnClickPendingIntent(R.id.tv_notification_currentweather, pendingIntent);
        rv.setOnClickPendingIntent(R.id.tv_notification_location, pendingIntent);
        // The notification-wide content intent wraps an empty Intent from getDefalutIntent,
        // passing 2 as its flags.
        mNotifyBuilder.setContent(rv)
                .setContentIntent(getDefalutIntent(2, activity))
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setTicker("正在播放")//设置在status bar上显示的提示文字
                .setPriority(Notification.PRIORITY_MAX) //设置该通知优先级
                .setOngoing(true)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setSmallIcon(R.drawable.login_logo);
        mNotification = mNotifyBuilder.build();
        // Assigning the field replaces every flag the builder set, leaving only the ongoing-event
        // bit.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        // Id 200 differs from NOTIFICATION_CUSTOM, so this notification and the one from
        // sendCustomViewNotification can both be shown.
        mNotificationManager.notify(200, mNotification);
    }

    /**
     * Wraps a target-less Intent with request code 1, passing the caller's value straight through
     * as the PendingIntent flags.
     */
    private static PendingIntent getDefalutIntent(int flags, RxAppCompatActivity activity) {
        return PendingIntent.getActivity(activity, 1, new Intent(), flags);
    }

}
