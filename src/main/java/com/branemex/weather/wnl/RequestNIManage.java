/*
 * Builds request parameters for calendar-data and coin-task server calls and sends each one as an
 * asynchronous POST through initHttp, which hands the reply to setMyInterface for parsing and
 * routing into the HttpCallback. Task endpoints add pid, os and the app version to the caller's
 * own map, pass it through JmTools.encryptParams with the method name, and append that name to
 * TaskBaseApi's base URL. Calendar endpoints post plain maps to fixed URLs. Some task methods send
 * nothing: they append a record to a queue in shared preferences through cacheGoldCoinData, while
 * their "Two" counterparts make the server call.
 */
package com.branemex.weather.wnl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.constans.Constants;
import com.branemex.weather.manager.DefaultSharePrefManager;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.http.api.TaskBaseApi;
import com.branemex.weather.model.http.httpUtil.JmTools;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.UIUtils;
import com.cyrerio.userlibrary.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class RequestNIManage {

    /**
     * 获取上下文
     */
    public static Context getContext() {
        // Application-wide context, so these static helpers can be called without an Activity.
        return WeatherApplication.getApplication();
    }

    /**
     * Common send path for every request here; the callback gets onError on transport failure and
     * otherwise goes through setMyInterface, so each caller sees one parsing rule.
     */
    public static void initHttp(String url, Map<String, String> map, final HttpCallback callback) {
        Log.d("发送-initHttp", "url=" + url + "=map=" + JsonUtil.toJson(map));
        // The call returns immediately, and the callback fires later on whatever thread HttpUtils
        // delivers on.
        HttpUtils.postStringAsync(url, map, getContext(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure passes the Call through, unlike parse failures, which report
                // a null Call.
                callback.onError(call, e);
            }

            @Override
            public void onResponse(String response, int id) {
                setMyInterface(response, callback);
            }

        });
    }

    /**
     * app冷启动
     */
    public static void getAppStart(HashMap<String, String> map, final HttpCallback callback) {
        String url = "App.System.Start";
        // The method name goes both into the parameter transform and onto the URL, so the two must
        // match.
        HashMap hashMap = JmTools.encryptParams(map, url);
        initHttp(TaskBaseApi.getBaseUrl() + url, hashMap, callback);
    }

    /**
     * 资讯分类
     */
    public static void getNewZiXunCategory(HashMap<String, String> map, final HttpCallback callback) {
        String url = "App.Zixun.GetCategory";
        HashMap hashMap = JmTools.encryptParams(map, url);
        initHttp(TaskBaseApi.getBaseUrl() + url, hashMap, callback);
    }

    /**
     * 宜忌
     */
    public static void getAllYIji(final HttpCallback callback) {
        // Raw HashMap with no parameters; the service is chosen by the query string in the URL
        // alone.
        HashMap map = new HashMap<>();
        String url = "http://api.calendar.example/index.php?service=Calendar.Yiji";
        initHttp(url, map, callback);
    }

    /**
     * 神煞
     */
    public static void getAllShensha(final HttpCallback callback) {
        HashMap map = new HashMap<>();
        String url = "http://api.calendar.example/index.php?service=Calendar.Shensha";
        initHttp(url, map, callback);
    }

    /**
     * 传年份 获取节日列表
     */
    public static void getFJ(String y, final HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The year is sent as a string, exactly as the caller formats it.
        map.put("y", y);
        String url = "http://api.calendar.example/index.php?service=Dayrl.Festival";
        initHttp(url, map, callback);
    }

    /**
     * 日子全部信息
     */
    public static void AuspiciousDay(String y, String m, String d, final HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("y", y);
        map.put("m", m);
        map.put("d", d);
        String url = "http://api.calendar.example/index.php?service=Dayrl.Index";
        initHttp(url, map, callback);
    }

    /**
     * 首页日常任务
     */
    public static void getAppTaskIndexIndex(final HashMap<String, String> map, final HttpCallback callback) {
        // Written into the caller's map, so the caller sees pid, os and version added after the
        // call.
        map.put("pid", "4");
        map.put("os", "1");

        // getVersion can return null, in which case the version key maps to null.
        map.put("version", getVersion());
        String methods = "App.Task_Index.Index";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 累计金币记录
     */
    public static void commitAppTaskSuccessActive(final HashMap<String, String> map, final HttpCallback callback) {
        // Copies only active_time and id into a fresh map, leaving the caller's map unchanged; the
        // callback is never used.
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_type", "TaskActive");
        hashMap.put("active_time", map.get("active_time"));
        hashMap.put("id", map.get("id"));
        cacheGoldCoinData(hashMap);
    }

    /**
     * 累计金币记录
     */
    public static void commitAppTaskSuccessActiveTwo(final HashMap<String, String> map, final HttpCallback callback) {
        // Sends the caller's map as given, without the pid, os and version keys that the other
        // task calls add.
        String methods = "App.Task_Success.Active";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 读书任务记录和步数记录
     */
    public static void getAppTaskUserGetMoneyLog(final HashMap<String, String> map, final HttpCallback callback) {

        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_User.GetMoneyLog";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }


    /**
     * 读书任务查询提醒
     */
    public static void getAppTaskUserGetMoneyNotice(final HashMap<String, String> map, final HttpCallback callback) {
        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_User.GetMoneyNotice";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 完成签到任务
     */
    public static void getAppTaskSuccessCheckin(final HashMap<String, String> map, final HttpCallback callback) {

        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());
        String methods = "App.Task_Success.Checkin";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 做了一次阅读任务，缓存到本地
     */

    public static void getAppTaskSuccessRead(final HashMap<String, String> map, final HttpCallback callback) {

        // Each of the three counters is stored as a string; a missing key reads as 0, and a
        // non-numeric value throws NumberFormatException out of this method.
        int zx = Integer.parseInt(SharePrefManager.getString("task_read_zx_coin", "0"));
        Log.d("cacheGoldCoinData", "zx=" + zx);

        int zx_max = Integer.parseInt(SharePrefManager.getString("task_read_zx_max", "0"));

        int zx_day_put_number = Integer.parseInt(SharePrefManager.getString("zx_day_put_number", "0"));

        // Caps how many read records are queued: with zx=10 and zx_max=50, the counts 0 to 4 pass
        // (0 to 40 < 50), and at 5 the product 50 blocks. If zx_max is 0, nothing is ever queued.
        if (zx * zx_day_put_number < zx_max) {
            final HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("task_type", "TaskRead");
            hashMap.put("active_time", map.get("active_time"));
            hashMap.put("id", map.get("id"));
            // The counter is saved before the record is cached, so it advances even when
            // cacheGoldCoinData later drops the record because the queue is full.
            zx_day_put_number++;
            SharePrefManager.putString("zx_day_put_number", zx_day_put_number + "");
            cacheGoldCoinData(hashMap);
        }
    }

    /**
     * 做了一次阅读任务
     */
    public static void getAppTaskSuccessReadTwo(final HashMap<String, String> map, final HttpCallback callback) {

        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_Success.Read";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 完成闯关任务
     */
    public static void getAppTaskSuccessStep(final HashMap<String, String> map, final HttpCallback callback) {

        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_Success.Step";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 回答问题成功一次
     */
    public static void getAppTaskSuccessAnswer(final HashMap<String, String> map, final HttpCallback callback) {

        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_Success.Answer";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 读一页任务，缓存到本地
     */
    public static void getAppTaskSuccessScan(final HashMap<String, String> map, final HttpCallback callback) {
        // Like the other cached tasks, but it also carries page; the callback is ignored.
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_type", "TaskScan");
        hashMap.put("active_time", map.get("active_time"));
        hashMap.put("id", map.get("id"));
        hashMap.put("page", map.get("page"));
        cacheGoldCoinData(hashMap);
    }


    public static void getAppTaskSuccessScanTwo(final HashMap<String, String> map, final HttpCallback callback) {
        String methods = "App.Task_Success.Scan";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 完成一次已文章列表点击浏览任务
     */
    public static void getAppTaskSuccessClick(final HashMap<String, String> map, final HttpCallback callback) {

        final HashMap<String, String> hashMap = new HashMap<>();
        // This record has no active_time, only id and page.
        hashMap.put("task_type", "TaskClink");
        hashMap.put("id", map.get("id"));
        hashMap.put("page", map.get("page"));
        cacheGoldCoinData(hashMap);
    }

    /**
     * 缓存金币任务数据
     */
    public static void cacheGoldCoinData(HashMap<String, String> hashMap) {
        Log.d("cacheGoldCoinData", "" + JsonUtil.toJson(hashMap));
        // The coin switch counts as off only when it is exactly "0"; an empty or missing value
        // still lets records be cached.
        String open_coin = DefaultSharePrefManager.getString("open_coin", "");
        if (!UIUtils.isEmpty(open_coin) && open_coin.equals("0")) {
            // 金币开关关闭时不缓存
        } else {

            // Stamps the record with the current time in milliseconds; this mutates the map the
            // caller passed in.
            hashMap.put("create_time", System.currentTimeMillis() + "");
            String goldCoinDatas = DefaultSharePrefManager.getString("GoldCoinKey", "");
            if (UIUtils.isEmpty(goldCoinDatas)) {
                // The queue is one string of JSON records, each ended by "=", so the first record
                // is written with its own trailing separator.
                DefaultSharePrefManager.putString("GoldCoinKey", JsonUtil.toJson(hashMap) + "=");
            } else {

                if (!UIUtils.isEmpty(goldCoinDatas)) {
                    // Counts the records by splitting on "=", so this count relies on the JSON
                    // text of a record never containing "=".
                    String[] split = goldCoinDatas.split("=");
                    if (UIUtils.isEmpty(split)) {

                    } else if (split.length > Constants.CACHE_GOLD_COIN_DATA_NUMBER) {
                        // With the queue full, the method returns here, so no record is added and
                        // no change event is posted.
                        return;
                    }
                }

                // Appends by rewriting the whole string, so the stored value grows with every
                // queued record until the limit is reached.
                DefaultSharePrefManager.putString("GoldCoinKey", goldCoinDatas + JsonUtil.toJson(hashMap) + "=");
            }
        }
        // Posted whether the switch is off or the record was stored, so subscribers are notified
        // on both paths.
        EventUtil.ChangeMessage message = new EventUtil.ChangeMessage();
        EventBus.getDefault().post(message);
    }


    /**
     * 完成一次已文章列表点击浏览任务
     */
    public static void getAppTaskSuccessClickTwo(final HashMap<String, String> map, final HttpCallback callback) {
        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_Success.Click";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }

    /**
     * 邀请好友记录和金币记录
     */
    public static void getAppTaskUserGetInviteLog(final HashMap<String, String> map, final HttpCallback callback) {
        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_User.GetInviteLog";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }


    /**
     * 邀请好友-分享链接提交出去给服务器
     */
    public static void getAppTaskSuccessInvite(final HashMap<String, String> map, final HttpCallback callback) {
        map.put("pid", "4");
        map.put("os", "1");
        map.put("version", getVersion());

        String methods = "App.Task_Success.Invite";
        HashMap hashMap = JmTools.encryptParams(map, methods);
        initHttp(TaskBaseApi.getBaseUrl() + methods, hashMap, callback);
    }


    /**
     * Parses the body with fastjson and reports ret as an int code, with data as a string message
     * and the whole object passed along.
     */
    public static void setMyInterface(String response, final HttpCallback callback) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString("ret");
            // data is read as a string whatever its JSON type, so objects arrive as their JSON
            // text.
            String message = jsonObject.getString("data");
            // Exceptions thrown inside onSucceed are also caught below and turn into an onError
            // call.
            callback.onSucceed(Integer.parseInt(code), message, jsonObject);
        } catch (Exception e) {
            // Covers a body that isn't JSON, a missing or non-numeric ret, and a null parse
            // result; the Call is null because none is available here.
            callback.onError(null, e);
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName from the package manager for this app's own package.
     */
    private static String getVersion() {
        try {
            Context application = WeatherApplication.getApplication();
            PackageManager manager = application.getPackageManager();
            PackageInfo info = manager.getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails, so callers may put a null version into their
        // map.
        return null;
    }
}
