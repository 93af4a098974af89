/*
 * Converts a Gregorian date to its lunar day of month. The constructor counts whole days from the
 * lunar new year of the table's first year. It subtracts each lunar year's length while the year
 * is still in the table, then each month's length, and stores the 1-based day that is left.
 * toDayString renders that day in Chinese. The private helpers read month sizes and the leap month
 * from the year's table entry. Dates before the table's start or past its last year leave day at
 * 0.
 */
package com.cyletor.agr.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 农历。按 1900–2100 年的农历年信息表推算公历日期对应的农历年、月、日。
 */
public class Lunar {

    /**
     * 每年一项：低 4 位为闰月月份（0 无闰月）；第 15..4 位依次为 1..12 月，1 为大月（30 天）、
     * 0 为小月（29 天）；第 16 位为闰月大小。
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520};                                                                                  // 2100

    private static final String[] DIGIT = {"日", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿", "卅"};

    /** 农历日，1..30；超出表的范围为 0 */
    private int day;

    /**
     * Precondition: date is not null. Only the date's calendar day in the default time zone
     * matters; its time of day is dropped.
     */
    public Lunar(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        // 按本地的年月日算天数，避开时区和夏令时
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time fields, so both instants are at UTC midnight and their
        // difference divides evenly into whole days.
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        long millis = utc.getTimeInMillis();
        utc.set(1900, Calendar.JANUARY, 31); // 农历 1900 年正月初一
        // Days since the table's first lunar new year: 0 on that day itself and 1 on the day
        // after. An earlier date gives a negative value and leaves day at 0.
        int offset = (int) ((millis - utc.getTimeInMillis()) / 86400000L);
        if (offset < 0) return;

        int y = 1900;
        // y <= 2100 is tested first so that yearDays never indexes past the table's last entry.
        // When the loop ends, offset is the 0-based day within lunar year y.
        while (y <= 2100 && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        // The date lies past the last tabled year, so day stays 0.
        if (y > 2100) return;
        int leapMonth = leapMonth(y);
        int days;
        for (int m = 1; m <= 12; m++) {
            days = monthDays(y, m);
            if (m == leapMonth) {
                days += leapDays(y); // 闰月紧跟在同名月之后，只求日不必区分
            }
            if (offset < days) {
                // Within the combined span, offsets below the regular month's length fall in that
                // month and the rest fall in the leap month. Example: a 29-day month followed by a
                // 30-day leap month gives days = 59, and offset 35 yields 35 - 29 + 1 = day 7 of
                // the leap month.
                day = offset < monthDays(y, m) ? offset + 1 : offset - monthDays(y, m) + 1;
                return;
            }
            offset -= days;
        }
    }

    /**
     * The low 4 bits of the year's entry: 0 means the year has no leap month, otherwise the value
     * is the leap month's number.
     */
    private static int leapMonth(int y) {
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    /**
     * Returns 0 when the year has no leap month, so yearDays can add the result unconditionally.
     */
    private static int leapDays(int y) {
        if (leapMonth(y) == 0) return 0;
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    /**
     * Shifting 0x10000 right by m tests bit 15 for month 1, down to bit 4 for month 12. A set bit
     * means 30 days.
     */
    private static int monthDays(int y, int m) {
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    /**
     * Starts from twelve 29-day months and adds one for each set month bit from 0x8000 down to
     * 0x10, the same twelve bits that monthDays reads. It then adds the leap month's length.
     */
    private static int yearDays(int y) {
        int sum = 29 * 12;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[y - 1900] & bit) != 0) sum++;
        }
        return sum + leapDays(y);
    }

    /** 农历日：初一 … 初十、十一 … 二十、廿一 … 三十；超出 1900–2100 为空串 */
    public String toDayString() {
        if (day == 0) return "";
        // Multiples of ten need their own forms: the general formula would give TENS[1] + DIGIT[0]
        // for 10 and would index TENS[3] for 30.
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        // The tens digit picks the prefix and the units digit picks the numeral. For example, day
        // 23 gives TENS[2] + DIGIT[3] = 廿三, and day 7 gives 初七.
        return TENS[day / 10] + DIGIT[day % 10];
    }
}
