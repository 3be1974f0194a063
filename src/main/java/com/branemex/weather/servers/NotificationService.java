/*
 * Each start launches a background loop that, every 30 seconds, reads the current hour and minute
 * and compares them with two notification times from preferences, defaulting to 07:00 and 18:00;
 * onDestroy ends the loops through a shared flag.
 */
package com.branemex.weather.servers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.TimeFormate;

/**
 * 判断时间后台服务
 */
public class NotificationService extends Service {

    /**
     * volatile so loop threads see the false written by onDestroy on another thread; each loop
     * exits after its current sleep.
     */
    volatile boolean isRun = true;
    String nowTime;//现在时间
    String notificationFirstTime;//第一条通知时间
    String notificationSecondTime;//第二条通知时间

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        //判断时间
                        nowTime = TimeFormate.getHM(System.currentTimeMillis());
                        notificationFirstTime = SharePrefManager.getString("notificationTimeFirst", "07:00");
                        notificationSecondTime = SharePrefManager.getString("notificationTimeSecond", "18:00");
                        if (nowTime.equals(notificationFirstTime)) {
                        }
                        if (nowTime.equals(notificationSecondTime)) {
                        }
                        // A 30-second sleep samples each minute about twice, so a time that
                        // matches to the minute is seen at least once.
                        Thread.sleep(1000 * 30);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRun = false;
        stopSelf();
    }
}
