/*
 * Converts between solar dates and lunar dates using a per-year table for lunar years 1900 to
 * 2100. The constructor counts days from the solar day of lunar 1900-01-01, removes whole lunar
 * years and then months, and puts each leap month right after the regular month with the same
 * number. lunarToSolar adds up the same lengths in the other direction. Every month and year
 * length comes from info, which rejects years outside the table. Day numbers are computed in UTC
 * by epochDay.
 */
package com.branemex.weather.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The Chinese lunar (农历) date of a solar date, for the years 1900 to 2100.
 */
public class Lunar {

    /**
     * One entry per lunar year from 1900: bits 15..4 say whether months 1..12 have 30 days
     * (month 1 is bit 15), bits 3..0 give the leap month (0 for none) and bit 16 says whether
     * the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    private static final int FIRST_YEAR = 1900;
    /**
     * The table has 201 entries, so this is 2100.
     */
    private static final int LAST_YEAR = FIRST_YEAR + LUNAR_INFO.length - 1;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Lunar 1900-01-01 is solar 1900-01-31.
     */
    private static final long BASE_DAY = epochDay(1900, 1, 31);

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Lunar year, numbered like the solar year in which it begins.
     */
    public int year;
    /**
     * Lunar month, 1 to 12; a leap month carries the number of the month it follows.
     */
    public int month;
    /**
     * Lunar day, 1 to 30.
     */
    public int day;
    /**
     * True when the date falls in the leap month; month then holds the number of the regular month
     * before it.
     */
    public boolean leap;

    /**
     * @throws IllegalArgumentException for dates outside the table
     */
    public Lunar(Calendar cal) {
        // The fields are read in the calendar's own zone and then counted as a UTC day, so the
        // zone cannot shift the date by one.
        long offset = epochDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)) - BASE_DAY;
        if (offset < 0) {
            throw new IllegalArgumentException("date before the lunar table");
        }
        int y = FIRST_YEAR;
        // For example, solar 1900-01-31 gives offset 0 and stops at once in 1900; the month loop
        // then yields month 1, day 1.
        while (y <= LAST_YEAR && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        // Reached only when the offset is larger than every year in the table put together.
        if (y > LAST_YEAR) {
            throw new IllegalArgumentException("date after the lunar table");
        }
        int leapMonth = leapMonth(y);
        int m = 1;
        boolean isLeap = false;
        // This loop always ends within the year, because offset is now below yearDays(y), which
        // counts all twelve regular months plus the leap month.
        while (true) {
            int days = monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            // The leap month follows the regular month of the same number, so days left after that
            // regular month fall in the leap month when they are fewer than its length.
            if (m == leapMonth) {
                int leapDays = leapDays(y);
                if (offset < leapDays) {
                    isLeap = true;
                    break;
                }
                offset -= leapDays;
            }
            m++;
        }
        year = y;
        month = m;
        // offset counts from 0, so it is one less than the day of the month.
        day = (int) offset + 1;
        leap = isLeap;
    }

    /**
     * Days of month m (not the leap month) of lunar year y: 29 or 30.
     */
    public int monthDays(int y, int m) {
        // Uses no instance fields; it throws for years outside the table.
        return regularMonthDays(y, m);
    }

    /**
     * Solar date of a lunar date.
     *
     * @param isLeapMonth the leap month of that number; ignored when the year has no such leap month
     * @return {year, month (1-12), day}
     */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
        long offset = 0;
        // Adds the days of every whole lunar year before the target year.
        for (int y = FIRST_YEAR; y < lunarYear; y++) {
            offset += yearDays(y);
        }
        int leapMonth = leapMonth(lunarYear);
        for (int m = 1; m < lunarMonth; m++) {
            offset += regularMonthDays(lunarYear, m);
            // A leap month numbered below the target month also lies before it, so its days are
            // added.
            if (m == leapMonth) {
                offset += leapDays(lunarYear);
            }
        }
        // The leap month comes after the regular month, so that regular month's days are skipped
        // as well; when the numbers differ the flag has no effect.
        if (isLeapMonth && lunarMonth == leapMonth) {
            offset += regularMonthDays(lunarYear, lunarMonth);
        }
        offset += lunarDay - 1;
        Calendar solar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Midnight UTC of the target day, read back in UTC so no zone shifts the date.
        solar.setTimeInMillis((BASE_DAY + offset) * DAY_MILLIS);
        return new int[]{solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 干支 of the lunar year, e.g. 甲辰 for 2024.
     */
    public String cyclical() {
        // The double modulo keeps the index non-negative. For 1900, 1896 % 60 = 36, so GAN[6] and
        // ZHI[0] give 庚子.
        int index = ((year - 4) % 60 + 60) % 60;
        return GAN[index % 10] + ZHI[index % 12];
    }

    /**
     * e.g. 正月, 闰四月, 冬月, 腊月
     */
    public String getlunarMonth() {
        // Months 11 and 12 take the names 冬 and 腊 from MONTH_NAMES.
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月";
    }

    /**
     * e.g. 初一, 十五, 二十, 廿三, 三十
     */
    public String getlunarDay() {
        return getChinaDayString(day);
    }

    public static String getChinaDayString(int day) {
        // Day 10 gives 初十 and day 11 gives 十一 through index 0. Days of 30 or more all give 三十, and
        // a day below 1 throws ArrayIndexOutOfBoundsException.
        if (day <= 10) {
            return "初" + DAY_DIGITS[day - 1];
        } else if (day < 20) {
            return "十" + DAY_DIGITS[day - 11];
        } else if (day == 20) {
            return "二十";
        } else if (day < 30) {
            return "廿" + DAY_DIGITS[day - 21];
        }
        return "三十";
    }

    /**
     * e.g. 2024年正月初一
     */
    @Override
    public String toString() {
        return year + "年" + getlunarMonth() + getlunarDay();
    }

    /**
     * e.g. 甲辰年正月初一
     */
    public String toString2() {
        return cyclical() + "年" + getlunarMonth() + getlunarDay();
    }

    private static int info(int y) {
        // Every table lookup passes through here, so any year outside 1900 to 2100 throws
        // IllegalArgumentException.
        if (y < FIRST_YEAR || y > LAST_YEAR) {
            throw new IllegalArgumentException("lunar year out of range: " + y);
        }
        return LUNAR_INFO[y - FIRST_YEAR];
    }

    private static int regularMonthDays(int y, int m) {
        // 0x10000 >> m picks bit 16 - m: month 1 reads bit 15 and month 12 reads bit 4, as the
        // table comment describes.
        return (info(y) & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int leapMonth(int y) {
        // The low four bits hold the leap month number, 0 when the year has none.
        return info(y) & 0xf;
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        // Bit 16 chooses between 30 and 29 days for the leap month.
        return (info(y) & 0x10000) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        // A year has twelve regular months plus any leap month, so it runs from 348 to 390 days.
        int sum = 0;
        for (int m = 1; m <= 12; m++) {
            sum += regularMonthDays(y, m);
        }
        return sum + leapDays(y);
    }

    private static long epochDay(int y, int m, int d) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear zeroes the time fields so the millis fall exactly on midnight, which keeps the
        // division exact even for dates before 1970.
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis() / DAY_MILLIS;
    }
}
