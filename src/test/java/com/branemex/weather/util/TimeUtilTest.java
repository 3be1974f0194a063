/*
 * Checks TimeUtil's day arithmetic across month, year and leap-day boundaries, and its answer to
 * text it cannot parse.
 */
package com.branemex.weather.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The day counter (DayzActivity) rests on these two rules. */
public class TimeUtilTest {

    @Test
    public void countDayCarriesAcrossMonthAndYearEnds() {
        // Adding 3 days to 30 December 2020 passes 31 December and 1 January, and one day back
        // from 1 March 2020 is the leap day.
        assertEquals("2021-01-02", TimeUtil.countDay(2020, 12, 30, 3));
        assertEquals("2020-02-29", TimeUtil.countDay(2020, 3, 1, -1));
    }

    @Test
    public void distanceDayIsPositiveWhenTheStartIsLaterAndZeroOnBadInput() {
        assertEquals(366, TimeUtil.distanceDay("2021-01-01", "2020-01-01"));
        assertEquals(-31, TimeUtil.distanceDay("2020-01-01", "2020-02-01"));
        assertEquals(0, TimeUtil.distanceDay("not a date", "2020-01-01"));
    }
}
