// Part of the server stand-in (stands in for the calendar API api.calendar.example): the yi/ji
// table (wnl.YijiBean rows: gz, jx, yi, ji) and the shensha rows of this year and the next
// (wnl.ShenshaBean: year, datetime "dMMDD", yq, xs), computed by Almanac from data/almanac.json.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Locale;

public class CalendarServices {

    private final Almanac almanac;

    public CalendarServices(StandInData data) {
        this.almanac = new Almanac(data);
    }

    public void register(ServiceTable table) {
        table.add("Calendar.Yiji", this::yiji);
        table.add("Calendar.Shensha", this::shensha);
    }

    Object yiji(StandInRequest request) {
        JSONArray rows = new JSONArray();
        for (int pillar = 0; pillar < 60; pillar++) {
            String gz = Almanac.pillar(pillar);
            for (int jx = 0; jx < 12; jx++) {
                JSONObject row = new JSONObject(true);
                row.put("gz", gz);
                row.put("jx", String.valueOf(jx));
                row.put("yi", almanac.yi(gz, jx));
                row.put("ji", almanac.ji(gz, jx));
                rows.add(row);
            }
        }
        return rows;
    }

    Object shensha(StandInRequest request) {
        JSONArray rows = new JSONArray();
        int year = request.intValue("y", Calendar.getInstance().get(Calendar.YEAR));
        for (int y = year; y <= year + 1; y++) {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(y, Calendar.JANUARY, 1, 12, 0);
            while (day.get(Calendar.YEAR) == y) {
                JSONObject row = new JSONObject(true);
                row.put("year", y);
                row.put("datetime", String.format(Locale.US, "d%02d%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
                row.put("yq", almanac.jishen(day));
                row.put("xs", almanac.xiongshen(day));
                rows.add(row);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return rows;
    }
}
