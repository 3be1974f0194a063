package com.branemex.weather.wnl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.icu.util.ChineseCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** The lunar rules of the almanac: solar-lunar conversion, leap months, day pillars. */
@RunWith(RobolectricTestRunner.class)
public class LunarRulesTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void knownDatesConvertBothWaysWithTheirLeapMonths() {
        assertArrayEquals(new int[]{2020, 1, 1, 0}, LunarCalendarUtil.solarToLunar(2020, 1, 25));
        assertArrayEquals(new int[]{2023, 2, 1, 1}, LunarCalendarUtil.solarToLunar(2023, 3, 22));
        // 2017: 六月初一 on 06-24, then 闰六月初一 on 07-23
        assertArrayEquals(new int[]{2017, 6, 1, 0}, LunarCalendarUtil.solarToLunar(2017, 6, 24));
        assertArrayEquals(new int[]{2017, 6, 1, 1}, LunarCalendarUtil.solarToLunar(2017, 7, 23));
        assertArrayEquals(new int[]{2023, 3, 22}, LunarCalendarUtil.lunarToSolar(2023, 2, 1, true));
        assertArrayEquals(new int[]{2023, 2, 20}, LunarCalendarUtil.lunarToSolar(2023, 2, 1, false));
        assertEquals(2, LunarCalendarUtil.leapMonth(2023));
        assertEquals(0, LunarCalendarUtil.leapMonth(2022));
        assertEquals(0, LunarCalendarUtil.daysInMonth(2022, 2, true));
        assertEquals("闰二月初一", new CalendarUtil(day(2023, 3, 22)).getDay());
        assertEquals("庚子", new CalendarUtil(day(2020, 1, 25)).cyclical());
        assertEquals("鼠", new CalendarUtil(day(2020, 1, 25)).animalsYear());
    }

    /** Every day the pickers offer (1901-2099) against the astronomical Chinese calendar of ICU */
    @Test
    public void everyDayOfThePickerYearsMatchesTheChineseCalendar() {
        ChineseCalendar chinese = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+8"));
        Calendar solar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        solar.clear();
        solar.set(1901, Calendar.JANUARY, 1, 12, 0);
        Map<Integer, Integer> monthLengths = new HashMap<>();
        while (solar.get(Calendar.YEAR) <= 2099) {
            chinese.setTimeInMillis(solar.getTimeInMillis());
            int[] expected = {chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637, chinese.get(ChineseCalendar.MONTH) + 1,
                    chinese.get(ChineseCalendar.DAY_OF_MONTH), chinese.get(ChineseCalendar.IS_LEAP_MONTH)};
            int[] lunar = LunarCalendarUtil.solarToLunar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH));
            assertArrayEquals(solar.getTime().toString(), expected, lunar);
            if (expected[2] == 1) {
                int[] back = LunarCalendarUtil.lunarToSolar(lunar[0], lunar[1], 1, lunar[3] == 1);
                assertArrayEquals(new int[]{solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)}, back);
                int length = chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
                assertEquals(solar.getTime().toString(), length, LunarCalendarUtil.daysInMonth(lunar[0], lunar[1], lunar[3] == 1));
            }
            solar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** The day pillar is the local date's, whatever the hour and however far the zone is from UTC */
    @Test
    public void theAlmanacDayIsTheLocalDate() {
        // a zone whose date differs from the UTC date right now
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(utcHour < 12 ? "GMT-" + (utcHour + 1) : "GMT+" + (24 - utcHour)));
        LunarCalendar almanac = new LunarCalendar();
        // 2020-01-25 (春节) was a 丁卯 day, 1970-01-01 a 辛巳 day
        assertEquals("丁卯", dayField(almanac.getBaseInfo(2020, 1, 25)));
        assertEquals("辛巳", dayField(almanac.getBaseInfo(1970, 1, 1)));
        // 2000-01-01, a Saturday, was in the mansion 胃
        assertEquals("胃土雉", ((Map<?, ?>) almanac.getBaseInfo(2000, 1, 1).get("xingxiu")).get("xingxiu"));
    }

    /** A day whose 胎神 sits 房内 names that direction whole and the place without it */
    @Test
    public void theFetusGodInsideTheRoomReadsWhole() {
        // 2020-02-20 was a 癸巳 day: 胎神 占房床房内北
        HashMap<String, Object> info = new LunarCalendar().getBaseInfo(2020, 2, 20);
        assertEquals("癸巳", dayField(info));
        assertEquals("胎神每日所在的方位在房内北，所占之处为房床，孕妇家中此处不宜移动、修缮、钉凿，以免冲犯胎神。",
                ((Map<?, ?>) info.get("childofGod")).get("modern_taishen"));
    }

    private static String dayField(HashMap<String, Object> info) {
        return (String) ((Map<?, ?>) info.get("oldtime")).get("day");
    }

    private static Calendar day(int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, d);
        return calendar;
    }
}
