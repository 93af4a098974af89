/*
 * Pins the text that DateUtil produces for fixed local times: formatting, conversion of server
 * strings with a 'T', parsing, day and hour shifts, comparisons and checks for overlapping time
 * slots. Most cases build a Date with the local helper, so the expected strings hold in any time
 * zone. The seven-day and today checks read the live clock instead.
 */
package com.cyletor.agr.util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DateUtilTest {

    /** 本地时区的 2021-05-01 08:30:05 */
    private static Date date(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds and every field not set below, so the result holds
        // exactly the given seconds and nothing left over from the current time.
        c.clear();
        // Calendar months count from zero, so m - 1 turns 5 into MAY.
        c.set(y, m - 1, d, h, min, s);
        return c.getTime();
    }

    @Test
    public void formatsDates() {
        Date d = date(2021, 5, 1, 8, 30, 5);
        assertEquals("2021-05-01", DateUtil.getDate(d));
        assertEquals("2021-05-01", DateUtil.getYearHourMinute(d));
        assertEquals("2021-05-01 08:30:05", DateUtil.getDateLong(d));
        assertEquals("2021-05-01 08:30:05", DateUtil.getTime(d));
        assertEquals("08:30", DateUtil.getHourMinute(d));
        assertEquals("08", DateUtil.getHour(d));
        assertEquals("30", DateUtil.getMinute(d));
        assertEquals("2021-05", DateUtil.getDateMonth(d));
        assertEquals("2021年05月", DateUtil.getDateMonthCN(d));
        assertEquals("2021-05-01", DateUtil.getOutTradeNo(d.getTime()));
        assertEquals("2021-05-01 08:30:05", DateUtil.getLongToStringTime(d.getTime()));
        // The noTFormatmdhms pattern leaves out the year, giving only month-day and time.
        assertEquals("05-01 08:30:05", DateUtil.getMyDateFormat(d, DateUtil.noTFormatmdhms));
    }

    @Test
    public void convertsServerTimes() {
        // Server times put a literal T between the date and the time, and the conversion swaps it
        // for a space.
        assertEquals("2021-05-01 08:30:05", DateUtil.getStringTimeTtoStringTime("2021-05-01T08:30:05"));
        assertEquals("08:30:05", DateUtil.getMyDateFormat("2021-05-01T08:30:05", DateUtil.tFormat, DateUtil.noTFormathms));
        // When the input does not parse, it comes back unchanged rather than as null or an
        // exception.
        assertEquals("not a date", DateUtil.getMyDateFormat("not a date", DateUtil.tFormat, DateUtil.noTFormathms));
        // A suffix with milliseconds and a zone offset still yields just the date part.
        assertEquals("2021-05-01", DateUtil.getDayTime("2021-05-01T08:30:05.000+0800"));
        assertEquals("08:30:05", DateUtil.getHourTime("2021-05-01T08:30:05"));
        // A 14-digit yyyyMMddHHmmss file name with an extension is read back as a formatted time.
        assertEquals("2021-05-01 08:30:00", DateUtil.getTimeFormat("20210501083000.jpg"));
        // The month comes back as the calendar number, 5 for May, not as the zero-based Calendar
        // value.
        assertEquals(5, DateUtil.getIntMM("2021-05-01"));
        assertEquals(1, DateUtil.getIntdd("2021-05-01"));
    }

    @Test
    public void parsesBackWhatItFormats() {
        Date d = DateUtil.strToDate("2021-05-01 00:00:00");
        assertEquals("2021-05-01", DateUtil.getYearHourMinute(d));
        assertEquals("2021-05-01", DateUtil.getDate(DateUtil.strToDateShort(DateUtil.getOutTradeNo(d.getTime()))));
        // Text that cannot be parsed gives null.
        assertNull(DateUtil.strToDateShort("abc"));
    }

    @Test
    public void addsDaysAndHours() {
        // February 2021 has 28 days. So +3 days from the 27th runs 28 Feb, 1 Mar, 2 Mar, and -60
        // days runs 27 back to 31 Jan, 31 more to 31 Dec, then 2 more to 29 Dec. At 23:00, +2
        // hours crosses midnight to 01:00.
        Date d = date(2021, 2, 27, 23, 0, 0);
        assertEquals("2021-03-02", DateUtil.getDate(DateUtil.getDateAfter(d, 3)));
        assertEquals("2020-12-29", DateUtil.getDate(DateUtil.getDateBefore(d, 60)));
        assertEquals("2021-02-28 01:00:00", DateUtil.getDateLong(DateUtil.getHourAfter(d, 2)));
        assertEquals("2021-02-27 22:00:00", DateUtil.getDateLong(DateUtil.getHourBefore(d, 1)));

        Calendar start = Calendar.getInstance();
        // The value is epoch milliseconds for local midnight on 1 January of the current year.
        start.setTimeInMillis(DateUtil.getTimeOfYearStart());
        assertEquals(Calendar.JANUARY, start.get(Calendar.MONTH));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void sevenDaysAroundToday() {
        ArrayList<String> days = DateUtil.get7Date();
        // Today sits at index 3, with three days before it and three after.
        assertEquals(7, days.size());
        assertEquals(DateUtil.getDate(new Date()), days.get(3));
        int[] today = DateUtil.getMonthDay(new Date());
        assertEquals(today[0], DateUtil.getDayList().get(3)[0]);
        assertEquals(today[1], DateUtil.getDayList().get(3)[1]);
    }

    @Test
    public void isToday() {
        assertTrue(DateUtil.IsToday(DateUtil.getMyDateFormat(new Date(), DateUtil.noTFormatymdhms)));
        assertFalse(DateUtil.IsToday(DateUtil.getMyDateFormat(DateUtil.getDateBefore(new Date(), 1), DateUtil.noTFormatymdhms)));
        // An empty string gives false rather than a parse failure.
        assertFalse(DateUtil.IsToday(""));
    }

    @Test
    public void comparesTimes() {
        assertTrue(DateUtil.timeCompare("2021-05-01 08:00:00", "2021-05-01 10:00:00"));
        // Only a strictly earlier first time gives true; equal times give false.
        assertFalse(DateUtil.timeCompare("2021-05-01 10:00:00", "2021-05-01 10:00:00"));

        // The result codes are 1 when the first time is later, 2 when equal, and 3 when earlier.
        assertEquals(1, DateUtil.timeCompare2("08:00", "07:59"));
        assertEquals(2, DateUtil.timeCompare2("08:00", "08:00"));
        assertEquals(3, DateUtil.timeCompare2("08:00", "08:01"));

        // 08:00 to 09:40 is 100 minutes. An end before the start gives -1, not a negative span.
        assertEquals(100, DateUtil.timeDifference("08:00", "09:40"));
        assertEquals(-1, DateUtil.timeDifference("09:40", "08:00"));
        // With an explicit pattern, 08:00 to 10:30 is 150 minutes.
        assertEquals(150, DateUtil.timeDifference("2021-05-01 08:00:00", "2021-05-01 10:30:00", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void overlapChecksAllowTouchingRanges() {
        // 新时段 10:00-12:00 与已有 08:00-10:00 首尾相接，不算重叠
        assertTrue(DateUtil.isEffectiveDate("10:00", "08:00", "10:00", "HH:mm"));
        // 开始或结束落在已有时段里就是重叠
        assertFalse(DateUtil.isEffectiveDate("08:00", "08:00", "10:00", "HH:mm"));
        // isEffectiveDateStart gives the opposite results at the edges: the slot's end, 10:00,
        // gives false and its start, 08:00, gives true.
        assertFalse(DateUtil.isEffectiveDateStart("10:00", "08:00", "10:00", "HH:mm"));
        assertTrue(DateUtil.isEffectiveDateStart("08:00", "08:00", "10:00", "HH:mm"));
        // A time that does not parse counts as an overlap.
        assertFalse(DateUtil.isEffectiveDate("x", "08:00", "10:00", "HH:mm"));
    }

    @Test
    public void hoursAndMinutesText() {
        // Single digits are padded to two places.
        assertEquals("08:05", DateUtil.HoursTogetherMinutes(8, 5));
        // An hour written with the 时 suffix becomes HH:00, while text already in HH:mm passes
        // through.
        assertEquals("08:00", DateUtil.getStrAndHTurnHM("8时"));
        assertEquals("14:00", DateUtil.getStrAndHTurnHM("14:00"));
    }
}
