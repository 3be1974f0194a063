package com.branemex.weather.wnl;

import com.branemex.weather.util.Lunar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Solar-lunar conversion for the date popup, on the lunar year table of util.Lunar.
 */
public class LunarCalendarUtil {

    /** The leap month of a lunar year, 1 to 12, or 0 when it has none */
    public static int leapMonth(int year) {
        // Lunar.lunarToSolar ignores the leap flag for a month that is not the leap one
        for (int month = 1; month <= 12; month++) {
            if (epochDay(Lunar.lunarToSolar(year, month, 1, true)) != epochDay(Lunar.lunarToSolar(year, month, 1, false))) {
                return month;
            }
        }
        return 0;
    }

    /**
     * @param isLeapMonth the leap month of that number; ignored when the year has no such leap month
     * @return {year, month (1-12), day}
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeapMonth) {
        return Lunar.lunarToSolar(year, month, day, isLeapMonth);
    }

    /** @return {lunar year, lunar month (1-12), lunar day, 1 when the month is the leap one else 0} */
    public static int[] solarToLunar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        Lunar lunar = new Lunar(calendar);
        return new int[]{lunar.year, lunar.month, lunar.day, lunar.leap ? 1 : 0};
    }

    /** Days of a lunar month (29 or 30); 0 for a leap month the year does not have */
    public static int daysInMonth(int year, int month, boolean leap) {
        int leapMonth = leapMonth(year);
        if (leap && leapMonth != month) {
            return 0;
        }
        int[] next;
        if (!leap && month == leapMonth) {
            next = Lunar.lunarToSolar(year, month, 1, true);
        } else if (month == 12) {
            next = Lunar.lunarToSolar(year + 1, 1, 1, false);
        } else {
            next = Lunar.lunarToSolar(year, month + 1, 1, false);
        }
        return (int) (epochDay(next) - epochDay(Lunar.lunarToSolar(year, month, 1, leap)));
    }

    private static long epochDay(int[] solar) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(solar[0], solar[1] - 1, solar[2]);
        return calendar.getTimeInMillis() / 86400000L;
    }

    /** e.g. 初一, 十五, 廿三 */
    public static String getChinaDayString(int day) {
        return Lunar.getChinaDayString(day);
    }
}
