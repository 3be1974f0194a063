// Part of the server stand-in (stands in for the statistics host stats.weatherapp.example):
// Firstlogin.Newindex and Openapp.Newindex count, per device, the first start and each later
// opening that the main screen reports.
package com.branemex.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StartServices {

    /** device -> [first logins, openings] */
    private final Map<String, int[]> counts = new HashMap<>();

    public void register(ServiceTable table) {
        table.add("Firstlogin.Newindex", request -> count(request, 0));
        table.add("Openapp.Newindex", request -> count(request, 1));
    }

    private synchronized Object count(StandInRequest request, int which) {
        String device = request.get("imei") == null ? "" : request.get("imei");
        int[] held = counts.get(device);
        if (held == null) {
            held = new int[2];
            counts.put(device, held);
        }
        held[which]++;
        JSONObject answer = new JSONObject(true);
        answer.put("imei", device);
        answer.put("first_login", held[0]);
        answer.put("open_times", held[1]);
        return answer;
    }
}
