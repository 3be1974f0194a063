package com.branemex.weather.wnl;

import com.branemex.weather.util.Lunar;

import java.util.Calendar;

/**
 * The lunar year, its 干支 and animal, and the lunar day of one solar date (from util.Lunar).
 */
public class CalendarUtil {

    /** Numerals of the twelve lunar months */
    public static final String[] CHINESE_NUMBER = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "腊"};

    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Lunar lunar;

    public CalendarUtil(Calendar calendar) {
        lunar = new Lunar(calendar);
    }

    /** 干支 of the lunar year, e.g. 甲辰 */
    public String cyclical() {
        return lunar.cyclical();
    }

    /** Animal of the lunar year, e.g. 龙 */
    public String animalsYear() {
        return ANIMALS[((lunar.year - 4) % 12 + 12) % 12];
    }

    /** Lunar month and day, e.g. 正月初一 */
    public String getDay() {
        return lunar.getlunarMonth() + lunar.getlunarDay();
    }

    /** e.g. 星期一 */
    public static String getWeek(Calendar calendar) {
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
