package com.cyletor.agr.util;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class LunarTest {

    private static String day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 12, 0);
        Date date = c.getTime();
        return new Lunar(date).toDayString();
    }

    @Test
    public void springFestivalIsFirstDay() {
        assertEquals("初一", day(2024, 2, 10));
        assertEquals("三十", day(2024, 2, 9));
        assertEquals("初一", day(2025, 1, 29));
        assertEquals("廿九", day(2025, 1, 28)); // 2025 年腊月只有 29 天
        assertEquals("初一", day(2000, 2, 5));
    }

    @Test
    public void countsThroughMonthsAndLeapMonths() {
        assertEquals("十五", day(2024, 9, 17)); // 中秋
        assertEquals("初十", day(2024, 2, 19));
        assertEquals("二十", day(2024, 2, 29));
        assertEquals("廿一", day(2024, 3, 1));
        // 2023 年闰二月：二月三十之后是闰二月初一
        assertEquals("三十", day(2023, 3, 21));
        assertEquals("初一", day(2023, 3, 22));
        // 2025 年闰六月
        assertEquals("初一", day(2025, 7, 25));
    }

    @Test
    public void outsideTableIsEmpty() {
        assertEquals("", day(1899, 12, 31));
        assertEquals("初一", day(1900, 1, 31));
    }
}
