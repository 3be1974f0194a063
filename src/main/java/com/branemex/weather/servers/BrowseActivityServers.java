/*
 * Times how long the user stays on one page and, when that time is reached while the page is still
 * in front, caches a browse-task completion. onStartCommand resets the count, reads duration and
 * the page id urlid from the start intent, and posts a one-second tick to a handler on the main
 * thread. Each tick adds one and posts the next until the count reaches duration. At that tick
 * isAtActivity maps the page id to its activities and checks the foreground. On a match it looks
 * up the type 2 task, builds a request map and stores it with RequestNIManage.cacheGoldCoinData,
 * unless the GoldCoinKey preference already contains this page id.
 */
package com.branemex.weather.servers;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.ui.activity.CalendarActivity;
import com.branemex.weather.ui.activity.ConstellationDetailActivity;
import com.branemex.weather.ui.activity.New15DaysWeatherActivity;
import com.branemex.weather.ui.activity.New30DayDetailActivity;
import com.branemex.weather.ui.activity.NotesActivity;
import com.branemex.weather.ui.activity.RealTimeWeatherActivity;
import com.branemex.weather.ui.activity.ScenicDetailActivity;
import com.branemex.weather.ui.activity.SkiingActivity;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.aqi.information.AqiActivityActivity;
import com.branemex.weather.ui.aqi.rank.AirRankActivity;
import com.branemex.weather.ui.main.mainactivity.MainActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.PackageUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.wnl.RequestNIManage;

import java.util.HashMap;

/**
 * <p>Description  : 计算页面浏览时长.<br>
 */
public class BrowseActivityServers extends Service {

    /**
     * Seconds counted since the last start; each onStartCommand resets it to 0.
     */
    private int currentTime;
    /**
     * Target count in seconds, taken from the duration extra.
     */
    private int duration;
    /**
     * Page id from the urlid extra; it picks both the foreground check and the task lookup.
     */
    private String urlId;

    /**
     * Built with the no-argument constructor, so it uses the Looper of the main thread that
     * creates the service, and every tick and check runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    currentTime++;
                    Log.e("taskScan", "=====BrowseTime=" + currentTime);
                    // Worked case: with duration 30, counts 1 to 29 reschedule; count 30 runs this
                    // check once and posts no further tick, so leaving the page at that moment
                    // ends the timer without caching.
                    if (currentTime >= duration) {//浏览时长已满且仍停留在对应页面时，缓存任务完成数据
                        Log.d("cacheGoldCoinData", "cacheGoldCoinData+2");
                        if (isAtActivity()) {
                            String urlId1 = urlId;
                            TaskCenterBean.TaskBean taskBean = null;
                            if (!TextUtils.isEmpty(urlId)) {
                                taskBean = TaskManager.getInstance().getTaskBean("2", urlId1);
                            } else {
                                taskBean = TaskManager.getInstance().getTaskBean("2");
                            }
                            // When no matching task is found, the timer ends without caching
                            // anything.
                            if (UIUtils.isEmpty(taskBean)) {
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            if (!TextUtils.isEmpty(urlId)) {
                                map.put("urlId", "" + urlId);
                            }
                            map.put("id", taskBean.getId());
                            map.put("page", taskBean.getUrlid());
                            // active_time comes from the task definition, not from the measured
                            // currentTime.
                            map.put("active_time", taskBean.getDuration());
                            LoginInfo userInfo = ACacheUtil.getUserInfo();
                            if (userInfo != null) {
                                map.put("uid", userInfo.getUid());
                                map.put("login_key", userInfo.getLogin_key());
                            }
                            map.put("task_type", "TaskScan");
                            // GoldCoinKey holds earlier cached entries as one string; a substring
                            // match on urlId means this page is already cached, so it is not
                            // cached again.
                            String cacheGoldCoin = "" + SharePrefManager.getString("GoldCoinKey", "");
                            if (TextUtils.isEmpty(urlId)) {
                                RequestNIManage.cacheGoldCoinData(map);
                            } else {
                                if (cacheGoldCoin.contains(urlId)) {
                                    Log.d("cacheGoldCoinData", "已存在" + urlId);
                                } else {
                                    Log.d("cacheGoldCoinData", "不存在" + urlId);
                                    RequestNIManage.cacheGoldCoinData(map);
                                }
                            }
                        }
                    } else {
                        // The timer stops because only this branch reschedules: the first tick
                        // that reaches duration posts nothing more.
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            currentTime = 0;
            // Both extras must be present and duration must parse as an integer; otherwise the
            // exception is caught before the pending tick is cleared and a new one is posted.
            duration = Integer.parseInt(intent.getExtras().get("duration").toString());
            urlId = intent.getExtras().get("urlid").toString();
            Log.e("taskScan", urlId + "=====" + duration);
            // Clearing any pending tick first makes a second start restart the count instead of
            // running two tick chains at once.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the handler from ticking and caching after the service
        // is destroyed, because the handler outlives the service on the main Looper.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }

    }

    /**
     * Maps each page id to the activity or activities that show it;
     * WENewAttractions_ViewController passes when either MainActivity or SubActivity is in front,
     * and any unlisted id returns false, so nothing is cached. urlId is always set before the
     * first tick is posted, so the string switch never sees null.
     */
    private boolean isAtActivity() {
        Log.d("cacheGoldCoinData", urlId + "=");
        switch (urlId) {
            case "WEHomeController":
                return PackageUtil.isForeground(getApplicationContext(), MainActivity.class.getName());
            case "WEDayController":
                return PackageUtil.isForeground(getApplicationContext(), New15DaysWeatherActivity.class.getName());
            case "WENewAttractions_ViewController":
                return PackageUtil.isForeground(getApplicationContext(), MainActivity.class.getName())
                        || PackageUtil.isForeground(getApplicationContext(), SubActivity.class.getName());
            case "WENewAttractionDetail_ViewController":
                return PackageUtil.isForeground(getApplicationContext(), ScenicDetailActivity.class.getName());
            case "WERainfallController":
                return PackageUtil.isForeground(getApplicationContext(), RealTimeWeatherActivity.class.getName());
            case "WEWeather30DController":
                return PackageUtil.isForeground(getApplicationContext(), New30DayDetailActivity.class.getName());
            case "WEZodiacController":
                return PackageUtil.isForeground(getApplicationContext(), ConstellationDetailActivity.class.getName());
            case "WEAirQualityController":
                return PackageUtil.isForeground(getApplicationContext(), AqiActivityActivity.class.getName());
            case "WEAirRankController":
                return PackageUtil.isForeground(getApplicationContext(), AirRankActivity.class.getName());
            case "WESkiingViewController":
                return PackageUtil.isForeground(getApplicationContext(), SkiingActivity.class.getName());
            case "WECalendarViewController":
                return PackageUtil.isForeground(getApplicationContext(), CalendarActivity.class.getName());
            case "WEMapController":
                return PackageUtil.isForeground(getApplicationContext(), SubActivity.class.getName());
            case "WENotePadViewController":
                return PackageUtil.isForeground(getApplicationContext(), NotesActivity.class.getName());
            default:
                return false;
        }
    }
}
