// Part of the server stand-in (stands in for the app's servers): lunar dates, day pillars and the
// yi/ji and shensha tables, computed from the date and the pools in data/almanac.json.
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Almanac {

    static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final StandInData data;

    public Almanac(StandInData data) {
        this.data = data;
    }

    /** The 60 pillars, 甲子 to 癸亥 */
    public static String pillar(int index) {
        int i = ((index % 60) + 60) % 60;
        return GAN[i % 10] + ZHI[i % 12];
    }

    /** Julian day number of a Gregorian date */
    public static long julianDay(Calendar day) {
        int y = day.get(Calendar.YEAR);
        int m = day.get(Calendar.MONTH) + 1;
        int d = day.get(Calendar.DAY_OF_MONTH);
        int a = (14 - m) / 12;
        int yy = y + 4800 - a;
        int mm = m + 12 * a - 3;
        return d + (153 * mm + 2) / 5 + 365L * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }

    /** Index of the day pillar (0 = 甲子); 2000-01-01 was 戊午 */
    public static int dayPillarIndex(Calendar day) {
        return (int) ((julianDay(day) + 49) % 60);
    }

    /** {lunar month 1-12, lunar day 1-30, leap 0/1} */
    public static int[] lunar(Calendar day) {
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar();
        chinese.setTimeInMillis(day.getTimeInMillis());
        return new int[]{chinese.get(android.icu.util.ChineseCalendar.MONTH) + 1,
                chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH),
                chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH)};
    }

    public static String monthText(int[] lunar) {
        return (lunar[2] == 1 ? "闰" : "") + MONTHS[lunar[0] - 1];
    }

    public static String dayText(int[] lunar) {
        int d = lunar[1];
        if (d == 10) return "初十";
        if (d == 20) return "二十";
        if (d == 30) return "三十";
        return DAY_TENS[d / 10] + DIGITS[d % 10 - 1];
    }

    public static String week(Calendar day) {
        return WEEK[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 宜 items of one pillar and branch, space separated */
    public String yi(String gz, int jx) {
        return pick(data.almanac().getJSONArray("yi"), 4 + (int) (Numbers.unit("yi-n", gz, jx) * 3), "yi", gz, jx, new ArrayList<String>());
    }

    /** 忌 items of one pillar and branch, none of them among its 宜 items */
    public String ji(String gz, int jx) {
        List<String> taken = new ArrayList<>();
        for (String item : yi(gz, jx).split(" ")) {
            taken.add(item);
        }
        return pick(data.almanac().getJSONArray("ji"), 3 + (int) (Numbers.unit("ji-n", gz, jx) * 2), "ji", gz, jx, taken);
    }

    /** 吉神 of one day */
    public String jishen(Calendar day) {
        return pick(data.almanac().getJSONArray("jishen"), 3, "jishen", dayPillarIndex(day), day.get(Calendar.DAY_OF_YEAR), new ArrayList<String>());
    }

    /** 凶神 of one day */
    public String xiongshen(Calendar day) {
        return pick(data.almanac().getJSONArray("xiongshen"), 3, "xiongshen", dayPillarIndex(day), day.get(Calendar.DAY_OF_YEAR), new ArrayList<String>());
    }

    /** The festival of a day (solar or lunar), or "" */
    public String festival(Calendar day) {
        JSONObject almanac = data.almanac();
        String solar = String.format("%02d%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        int[] lunar = lunar(day);
        String lunarKey = lunar[2] == 1 ? "" : String.format("%02d%02d", lunar[0], lunar[1]);
        String name = almanac.getJSONObject("lunar_festivals").getString(lunarKey);
        if (name == null) {
            name = almanac.getJSONObject("solar_festivals").getString(solar);
        }
        return name == null ? "" : name;
    }

    private static String pick(JSONArray pool, int count, String salt, Object a, Object b, List<String> excluded) {
        StringBuilder out = new StringBuilder();
        List<String> chosen = new ArrayList<>();
        int start = (int) (Numbers.unit(salt, a, b) * pool.size());
        int step = 1 + (int) (Numbers.unit(salt + "-step", a, b) * 4);
        for (int i = 0; chosen.size() < count && i < pool.size() * 5; i++) {
            String item = pool.getString((start + i * step) % pool.size());
            if (!chosen.contains(item) && !excluded.contains(item)) {
                chosen.add(item);
                out.append(out.length() == 0 ? "" : " ").append(item);
            }
        }
        return out.toString();
    }
}
