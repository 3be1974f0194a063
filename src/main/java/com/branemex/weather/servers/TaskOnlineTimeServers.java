/*
 * Counts online seconds for the type 5 task and keeps today's progress in a local task record, so
 * a restart resumes it. onStartCommand restores the count when the record's date is today, reads
 * duration, and posts an immediate tick to a main-thread handler. Each tick adds one; while the
 * count is at most duration, it saves the count and posts the next tick a second later. On the
 * first tick past duration it caches a TaskActive completion through
 * RequestNIManage.cacheGoldCoinData, unless TaskCenterActivity is in front. It also skips caching
 * when the GoldCoinKey preference already contains TaskActive.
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
import com.branemex.weather.entity.TaskLocalBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.ui.activity.TaskCenterActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.PackageUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.wnl.RequestNIManage;

import java.util.HashMap;

/**
 * <p>Description  : 计算浏览在线时长.<br>
 */
public class TaskOnlineTimeServers extends Service {
    private int currentTime;
    private int duration;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    currentTime++;
                    Log.d("cacheGoldCoinData", "====+online===" + currentTime);
                    // The check uses strictly greater: with duration 60, counts 1 to 60 are saved
                    // and rescheduled, and count 61 runs the completion check once and posts no
                    // further tick.
                    if (currentTime > duration) {//在线时长已满时，缓存任务完成数据
                        Log.d("cacheGoldCoinData", "cacheGoldCoinData+online1");
                        // While TaskCenterActivity is in front the completion is not cached, and
                        // since no tick follows, this run of the timer ends without it.
                        if (!PackageUtil.isForeground(getApplicationContext(), TaskCenterActivity.class.getName())) {
                            TaskCenterBean.TaskBean taskBean = null;
                            taskBean = TaskManager.getInstance().getTaskBean("5");
                            if (UIUtils.isEmpty(taskBean)) {
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", taskBean.getId());
                            map.put("active_time", taskBean.getDuration());
                            LoginInfo userInfo = ACacheUtil.getUserInfo();
                            if (userInfo != null) {
                                map.put("uid", userInfo.getUid());
                                map.put("login_key", userInfo.getLogin_key());
                            }
                            map.put("task_type", "TaskActive");
                            String cacheGoldCoin = "" + SharePrefManager.getString("GoldCoinKey", "");
                            // An empty cache string caches at once; otherwise the TaskActive tag,
                            // the same value set as task_type above, marks an earlier cache and
                            // prevents a second one.
                            if (TextUtils.isEmpty(cacheGoldCoin)) {
                                RequestNIManage.cacheGoldCoinData(map);
                            } else {
                                if (cacheGoldCoin.contains("TaskActive")) {
                                    Log.d("cacheGoldCoinData", "已存在TaskActive");
                                } else {
                                    Log.d("cacheGoldCoinData", "不存在TaskActive");
                                    RequestNIManage.cacheGoldCoinData(map);
                                }
                            }
                        }
                    } else {
                        TaskCenterBean.TaskBean taskBean = TaskManager.getInstance().getTaskBean("5");
                        TaskLocalBean localBean = TaskManager.getInstance().toTaskLocalBean(taskBean);
                        // Progress is saved as a string every second, so onStartCommand can resume
                        // it with parseInt.
                        localBean.setCurrentComplete(currentTime+"");
                        TaskManager.getInstance().saveOrUpdateTaskLocalBean(localBean);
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
            TaskLocalBean localBean = TaskManager.getInstance().getTaskLocalBean("5");
            if (null != localBean) {
                // Only progress saved today resumes; a record saved as 45 on an earlier date
                // restarts the count at 0.
                if (TextUtils.equals(TimeFormate.getYMd2(System.currentTimeMillis()), localBean.getDate())) {
                    currentTime = Integer.parseInt(localBean.getCurrentComplete());
                } else {
                    currentTime = 0;
                }
            } else {
                currentTime = 0;
            }
            // The system can restart a service with a null intent; in that case the count is
            // restored but no tick is posted.
            if (null != intent) {
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                // The first tick runs without delay, so the count advances by one as soon as the
                // service starts.
                mHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }
}
