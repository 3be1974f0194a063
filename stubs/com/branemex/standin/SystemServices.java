// Part of the server stand-in (stands in for the task API's start service): App.System.Start
// answers AppStartBean from the held releases in data/app_start.json, measured against the
// version the request carries; Advert.Index answers the app's own advert entries held there
// (each opens one of the app's screens by its category, shown while its stat is "1").
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SystemServices {

    private final StandInData data;

    public SystemServices(StandInData data) {
        this.data = data;
    }

    public void register(ServiceTable table) {
        table.add("App.System.Start", this::start);
        table.add("Advert.Index", request -> data.appStart().getJSONArray("adverts"));
    }

    Object start(StandInRequest request) {
        JSONObject held = data.appStart();
        JSONArray releases = held.getJSONArray("releases");
        JSONObject latest = releases.getJSONObject(releases.size() - 1);
        // the installed release is the one whose name the request carries
        int installedCode = 0;
        for (int i = 0; i < releases.size(); i++) {
            if (releases.getJSONObject(i).getString("app_version").equals(request.get("version"))) {
                installedCode = releases.getJSONObject(i).getIntValue("app_version_code");
            }
        }
        JSONObject version = new JSONObject(true);
        version.putAll(latest);
        version.put("app_url", held.getString("app_url").replace("{version}", latest.getString("app_version")));
        version.put("app_img_url", held.getString("app_img_url"));
        version.put("app_life_url", held.getString("app_life_url"));
        version.put("android_last_version", held.getString("android_last_version"));
        // an update is a must when the installed release is older than the oldest supported one
        version.put("is_must", installedCode < held.getIntValue("min_version_code") ? "1" : "0");

        JSONObject answer = new JSONObject(true);
        answer.put("version", version);
        answer.put("system_const", held.getJSONArray("system_const"));
        answer.put("audio", held.getJSONObject("audio"));
        return answer;
    }
}
