package com.branemex.weather.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Today's date in the forms the screens show, and day counts between dates.
 */
public class DateUtils {

    /**
     * The date form of getDate() and of getTimeExpend's arguments (TimeFormate.getYMd writes it).
     */
    public static final String DATE_FORMAT = "yyyy年MM月dd日";

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK2 = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Today, e.g. 2024年02月10日
     */
    public static String getDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * Today's weekday, e.g. 周六
     */
    public static String getWeek() {
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Today's weekday, e.g. 星期六
     */
    public static String getWeek2() {
        return WEEK2[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Today without the year, e.g. 02月10日
     */
    public static String getMonthAndDay() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * Today's lunar month, e.g. 正月
     */
    public static String getLunarMonth() {
        return new Lunar(Calendar.getInstance()).getlunarMonth();
    }

    /**
     * Today's lunar day, e.g. 初一
     */
    public static String getLunarDay() {
        return new Lunar(Calendar.getInstance()).getlunarDay();
    }

    /**
     * Whole days from start to end, both in DATE_FORMAT: positive when end is later, negative
     * when it is earlier. Text that does not parse gives 0.
     */
    public static long getTimeExpend(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long startMillis = format.parse(start).getTime();
            long endMillis = format.parse(end).getTime();
            return (endMillis - startMillis) / (24L * 60 * 60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The sign of a date as an index in the order 水瓶座 (0), 双鱼座, 白羊座, 金牛座, 双子座, 巨蟹座,
     * 狮子座, 处女座, 天秤座, 天蝎座, 射手座, 摩羯座 (11); one less than the stored sign number.
     */
    public static int date2ConstellationNum(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // First day of 水瓶座 .. 摩羯座, by month (January holds the start of 水瓶座).
        int[] firstDay = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        // Sign whose range starts in month m is m - 1 (0-based, 水瓶座 = 0 starts in January).
        int index = month - 1;
        if (day < firstDay[month - 1]) {
            index = index - 1;
        }
        return (index + 12) % 12;
    }
}
