// Part of the server stand-in (stands in for the main API's "mine" services): Advice.Index keeps
// the feedback a device submits (Advice.GetList reads a device's back), Version.Index answers
// the latest release of data/app_start.json as VersionInfo, and GET /apk/weather-<version>.apk
// serves that release's package (a small file derived from the release, not a real APK).
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineServices {

    static final String APK_PATH = "/apk/weather-";
    /** Size of a served package */
    static final int APK_SIZE = 64 * 1024;

    private final StandInData data;
    /** device -> its feedback, oldest first */
    private final Map<String, List<JSONObject>> feedback = new HashMap<>();
    private int nextId = 1;

    public MineServices(StandInData data) {
        this.data = data;
    }

    public void register(ServiceTable table) {
        table.add("Advice.Index", this::submitFeedback);
        table.add("Advice.GetList", this::feedbackList);
        table.add("Version.Index", this::version);
    }

    private synchronized Object submitFeedback(StandInRequest request) throws StandInException {
        String content = request.get("content") == null ? "" : request.get("content").trim();
        if (content.isEmpty()) {
            throw new StandInException(201, "反馈内容不能为空");
        }
        String mobile = request.get("mobile") == null ? "" : request.get("mobile");
        if (!mobile.isEmpty() && !mobile.matches("1[3-9]\\d{9}")) {
            throw new StandInException(201, "手机号码格式不正确");
        }
        String device = request.get("imei") == null ? "" : request.get("imei");
        JSONObject item = new JSONObject(true);
        item.put("id", String.valueOf(nextId++));
        item.put("type", request.get("type"));
        item.put("title", request.get("title"));
        item.put("content", content);
        item.put("mobile", mobile);
        item.put("uid", request.get("uid"));
        String images = request.get("images");
        item.put("images", images == null || images.isEmpty() ? 0 : images.split(",").length);
        List<JSONObject> list = feedback.get(device);
        if (list == null) {
            list = new ArrayList<>();
            feedback.put(device, list);
        }
        list.add(item);
        JSONObject answer = new JSONObject(true);
        answer.put("id", item.getString("id"));
        answer.put("count", list.size());
        return answer;
    }

    private synchronized Object feedbackList(StandInRequest request) {
        List<JSONObject> list = feedback.get(request.get("imei") == null ? "" : request.get("imei"));
        JSONArray answer = new JSONArray();
        if (list != null) {
            answer.addAll(list);
        }
        return answer;
    }

    private Object version(StandInRequest request) {
        JSONObject held = data.appStart();
        JSONArray releases = held.getJSONArray("releases");
        JSONObject latest = releases.getJSONObject(releases.size() - 1);
        JSONObject version = new JSONObject(true);
        version.putAll(latest);
        version.put("app_version_code", latest.getIntValue("app_version_code"));
        version.put("id", latest.getIntValue("id"));
        version.put("app_url", apkUrl(held.getString("app_url"), latest.getString("app_version")));
        version.put("app_img_url", held.getString("app_img_url"));
        version.put("app_life_url", held.getString("app_life_url"));
        version.put("is_must", "0");
        return version;
    }

    /**
     * The package address. The app downloads it with FileDownloader (its own connection, which the
     * server setting does not rewrite), so while the setting names this stand-in the address is
     * on the stand-in itself.
     */
    private static String apkUrl(String held, String version) {
        String base = System.getProperty("weather.server");
        if (base == null || base.trim().isEmpty()) {
            return held.replace("{version}", version);
        }
        base = base.trim();
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + APK_PATH + version + ".apk";
    }

    /** The package for /apk/weather-<version>.apk of a held release, or null */
    static byte[] download(StandInData data, String path) {
        if (!path.startsWith(APK_PATH) || !path.endsWith(".apk")) {
            return null;
        }
        String version = path.substring(APK_PATH.length(), path.length() - ".apk".length());
        JSONArray releases = data.appStart().getJSONArray("releases");
        for (int i = 0; i < releases.size(); i++) {
            JSONObject release = releases.getJSONObject(i);
            if (release.getString("app_version").equals(version)) {
                byte[] head = ("PK weather " + version + " code " + release.getString("app_version_code") + "\n")
                        .getBytes(StandardCharsets.UTF_8);
                byte[] file = new byte[APK_SIZE];
                for (int j = 0; j < file.length; j++) {
                    file[j] = j < head.length ? head[j] : (byte) ('a' + j % 26);
                }
                return file;
            }
        }
        return null;
    }
}
