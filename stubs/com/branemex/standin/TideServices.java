// Part of the server stand-in (stands in for the main API's tide service): Chaoxi.Index answers
// the tide table of one port (portid) for 18 days from today on China's clock: per day its date
// (yyyyMMdd) and hourly [unix seconds, height in cm], from the port's mean level, half range and
// phase held in data/tide_ports.json (a semidiurnal and a half-monthly term).
package com.branemex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TideServices {

    static final int DAYS = 18;
    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");
    /** Lunar semidiurnal period (hours) */
    private static final double M2 = 12.4206;
    /** Spring-neap period (hours) */
    private static final double SPRING_NEAP = 14.765 * 24;

    private final JSONArray ports = JSON.parseArray(StandInData.read("tide_ports.json"));

    public void register(ServiceTable table) {
        table.add("Chaoxi.Index", this::index);
    }

    public synchronized JSONObject port(String portId) {
        for (int i = 0; i < ports.size(); i++) {
            if (ports.getJSONObject(i).getString("portid").equals(portId)) {
                return ports.getJSONObject(i);
            }
        }
        return null;
    }

    /** Height (cm) of the port's tide at a time */
    public static int height(JSONObject port, long seconds) {
        double hours = seconds / 3600.0 - port.getDoubleValue("phase");
        double spring = 0.75 + 0.25 * Math.cos(2 * Math.PI * hours / SPRING_NEAP);
        double level = port.getDoubleValue("mean")
                + port.getDoubleValue("amplitude") * spring * Math.cos(2 * Math.PI * hours / M2);
        return (int) Math.round(Math.max(0, level));
    }

    Object index(StandInRequest request) throws StandInException {
        JSONObject port = port(request.get("portid").trim());
        if (port == null) {
            throw new StandInException(201, "没有该港口的潮汐数据");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        dateFormat.setTimeZone(CHINA);
        Calendar day = Calendar.getInstance(CHINA, Locale.CHINA);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        JSONArray content = new JSONArray();
        for (int d = 0; d < DAYS; d++) {
            JSONObject item = new JSONObject(true);
            item.put("date", dateFormat.format(day.getTime()));
            JSONArray points = new JSONArray();
            long start = day.getTimeInMillis() / 1000;
            for (int hour = 0; hour < 24; hour++) {
                long time = start + hour * 3600L;
                JSONArray point = new JSONArray();
                point.add(time);
                point.add(height(port, time));
                points.add(point);
            }
            item.put("data", points);
            content.add(item);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("portid", port.getString("portid"));
        answer.put("name", port.getString("name"));
        answer.put("content", content);
        return answer;
    }
}
