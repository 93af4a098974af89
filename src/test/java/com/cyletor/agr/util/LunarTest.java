/*
 * Checks which lunar day names Lunar gives for Gregorian dates around the 2024 Spring Festival and
 * across the 2023 leap month.
 */
package com.cyletor.agr.util;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class LunarTest {

    private static String day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Noon keeps the moment well inside the chosen day.
        c.set(y, m - 1, d, 12, 0);
        return new Lunar(c.getTime()).toDayString();
    }

    @Test
    public void springFestivalIsFirstDay() {
        assertEquals("初一", day(2024, 2, 10));
        // The day before Spring Festival is the 30th day of the old year's last month.
        assertEquals("三十", day(2024, 2, 9));
    }

    @Test
    public void countsThroughMonthsAndLeapMonths() {
        assertEquals("初十", day(2024, 2, 19));
        assertEquals("二十", day(2024, 2, 29));
        // 2023 年闰二月：3 月 22 日是闰二月初一
        assertEquals("初一", day(2023, 3, 22));
    }
}
