/*
 * Checks that Lunar formats lunar dates with their cyclical year and converts leap months both
 * ways, and that DateUtils counts days between formatted dates and picks the constellation index
 * on the first day of each sign, all against fixed calendar dates.
 */
package com.branemex.weather.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Lunar dates and the date rules of the notes and constellation pages. */
public class AppCoreRulesTest {

    /**
     * Builds a local calendar at midnight of the given day; the month is 1-based here and is
     * shifted to Calendar's 0-based month, so date(2024, 2, 10) is 10 February 2024, and clear()
     * drops the current time so only the date fields are set.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    @Test
    public void lunarDateWithCyclicalYear() {
        assertEquals("甲辰年正月初一", new Lunar(date(2024, 2, 10)).toString2());
        // the day before lunar new year belongs to the previous lunar year
        assertEquals("癸卯年腊月三十", new Lunar(date(2024, 2, 9)).toString2());
        Lunar midAutumn = new Lunar(date(2024, 9, 17));
        assertEquals("八月十五", midAutumn.getlunarMonth() + midAutumn.getlunarDay());
    }

    @Test
    public void leapMonthBothWays() {
        Lunar leap = new Lunar(date(2023, 3, 22));
        assertEquals("癸卯年闰二月初一", leap.toString2());
        assertEquals(2023, leap.year);
        assertEquals(2, leap.month);
        // 22 March 2023 is the first day of the leap second month, while the ordinary second month
        // began on 20 February; the boolean picks which of the two months lunarToSolar converts.
        assertArrayEquals(new int[]{2023, 3, 22}, Lunar.lunarToSolar(2023, 2, 1, true));
        assertArrayEquals(new int[]{2023, 2, 20}, Lunar.lunarToSolar(2023, 2, 1, false));
    }

    @Test
    public void notesCountDaysFromTodayToTheNoteDate() {
        // Days are counted from the first date to the second, so a later second date gives a
        // positive count: 27 February to 1 March 2024 passes the leap day and gives 3.
        assertEquals(3, DateUtils.getTimeExpend("2024年02月27日", "2024年03月01日"));
        assertEquals(-3, DateUtils.getTimeExpend("2024年03月01日", "2024年02月27日"));
    }

    @Test
    public void constellationIndexChangesOnTheFirstDayOfEachSign() {
        // Index 0 starts on 20 January, and the sign running over the year end, from 22 December
        // to 19 January, has index 11.
        assertEquals(11, DateUtils.date2ConstellationNum(date(2024, 1, 19)));  // 摩羯座
        assertEquals(0, DateUtils.date2ConstellationNum(date(2024, 1, 20)));   // 水瓶座
        assertEquals(2, DateUtils.date2ConstellationNum(date(2024, 3, 21)));   // 白羊座
        assertEquals(11, DateUtils.date2ConstellationNum(date(2024, 12, 22))); // 摩羯座
    }
}
