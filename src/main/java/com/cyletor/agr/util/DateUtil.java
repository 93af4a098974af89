/*
 * Converts between server time text, epoch numbers and the strings screens show or submit. Most
 * public methods funnel into a few helpers: format renders with a new SimpleDateFormat in the
 * China locale and the device's default zone, the two-argument parse reads one pattern,
 * parse(Object) tries digit forms and then PARSE_FORMATS in order, and add does calendar
 * arithmetic. No formatter is cached, so calls share no state.
 */
package com.cyletor.agr.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具。服务器的时间是 tFormat（"2021-05-01T08:30:00"），页面显示与提交多用
 * noTFormatymdhms（"2021-05-01 08:30:00"）。解析失败时多数方法原样返回输入。
 */
public class DateUtil {

    /** 服务器时间格式，带 T */
    public static final String tFormat = "yyyy-MM-dd'T'HH:mm:ss";
    /** 年月日 时分秒，不带 T */
    public static final String noTFormatymdhms = "yyyy-MM-dd HH:mm:ss";
    /** 年月日 */
    public static final String noTFormatymd = "yyyy-MM-dd";
    /** 月日 时分秒 */
    public static final String noTFormatmdhms = "MM-dd HH:mm:ss";
    /** 时分秒 */
    public static final String noTFormathms = "HH:mm:ss";

    /** parse 依次尝试的格式，长的在前，避免短格式只吃掉前缀 */
    private static final String[] PARSE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "HH:mm:ss", "HH:mm"};

    /** 时间文本末尾的时区：Z、+0800 或 +08:00 */
    private static final Pattern ZONE = Pattern.compile("(Z|[+-]\\d\\d:?\\d\\d)$");

    /**
     * A null date gives "" rather than an exception, and every getter built on format inherits
     * that.
     */
    private static String format(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time, String pattern) {
        if (time == null || pattern == null) return null;
        try {
            // SimpleDateFormat.parse accepts a matching prefix and ignores what follows, so a full
            // date-time read with yyyy-MM-dd gives midnight of its day; only a ParseException
            // yields null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 宽松解析：Date、毫秒数、纯数字（13 位毫秒，10 位秒，14 位 yyyyMMddHHmmss，8 位 yyyyMMdd）
     * 以及 PARSE_FORMATS 中的文本。不能解析返回 null。
     */
    static Date parse(Object time) {
        if (time == null) return null;
        if (time instanceof Date) return (Date) time;
        // A Number is always read as milliseconds, so seconds passed as a Long are not scaled;
        // only digit text gets the 10-digit seconds rule below.
        if (time instanceof Number) return new Date(((Number) time).longValue());
        String s = time.toString().trim();
        if (s.isEmpty()) return null;
        // Digit-only text is routed by length: 14 digits use yyyyMMddHHmmss, 8 use yyyyMMdd, 10
        // are seconds multiplied by 1000 (1234567890 becomes 1234567890000 ms), 11 to 18 are
        // milliseconds, and any other length gives null. Stopping below 19 digits keeps
        // Long.parseLong within long range.
        if (s.matches("\\d+")) {
            switch (s.length()) {
                case 14:
                    return parse(s, "yyyyMMddHHmmss");
                case 8:
                    return parse(s, "yyyyMMdd");
                case 10:
                    return new Date(Long.parseLong(s) * 1000);
                default:
                    return s.length() > 10 && s.length() < 19 ? new Date(Long.parseLong(s)) : null;
            }
        }
        // The first pattern that parses wins; a bare "08:30" falls through to HH:mm and gives
        // 08:30 on the epoch day in the device zone.
        for (String p : PARSE_FORMATS) {
            Date d = parse(s, p);
            if (d != null) return d;
        }
        return null;
    }

    /** 先按给定格式，失败再宽松解析 */
    private static Date parse(String time, String pattern, boolean lenient) {
        // The given pattern is tried first. The chain in parse(Object) runs only when that returns
        // null and lenient is true, so a slash-separated date under yyyy-MM-dd still resolves
        // through yyyy/MM/dd.
        Date d = parse(time, pattern);
        return d == null && lenient ? parse(time) : d;
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        // A null date counts from now. Calendar.add carries into larger fields: one day after 31
        // December is 1 January of the next year.
        c.setTime(date == null ? new Date() : date);
        c.add(field, amount);
        return c.getTime();
    }

    /** 时、分拼成 "HH:mm"，如 8、5 → "08:05" */
    public static String HoursTogetherMinutes(Object hour, Object minute) {
        return unitFormat(hour) + ":" + unitFormat(minute);
    }

    /** 数字补足两位：5 → "05"，12 → "12"，null → "00"；不是数字原样返回 */
    public static String unitFormat(Object value) {
        if (value == null) return "00";
        String s = value.toString().trim();
        try {
            int i = Integer.parseInt(s);
            // Only 0 to 9 get a leading zero: -5 stays "-5", 123 stays "123", and "005" becomes
            // "05" because it is parsed first.
            return i >= 0 && i < 10 ? "0" + i : String.valueOf(i);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /** 时间文本是否是今天 */
    public static boolean IsToday(String time) {
        Date d = parse(time);
        // Compares yyyy-MM-dd strings, so any hour of today's date in the device zone counts; null
        // or unparsable text gives false.
        return d != null && getDate(d).equals(getDate(new Date()));
    }

    /** 以今天为第 4 天的 7 天（前 3 天到后 3 天） */
    public static ArrayList<Date> get7DateList() {
        ArrayList<Date> list = new ArrayList<>();
        Date now = new Date();
        for (int i = -3; i <= 3; i++) {
            // Each entry is now shifted by i days, so all seven keep the current time of day;
            // index 3 is today.
            list.add(add(now, Calendar.DAY_OF_YEAR, i));
        }
        return list;
    }

    /** 同 get7DateList，格式 yyyy-MM-dd */
    public static ArrayList<String> get7Date() {
        ArrayList<String> list = new ArrayList<>();
        for (Date d : get7DateList()) {
            list.add(getDate(d));
        }
        return list;
    }

    /** 同 get7DateList，每天为 {月, 日} */
    public static ArrayList<int[]> getDayList() {
        ArrayList<int[]> list = new ArrayList<>();
        for (Date d : get7DateList()) {
            list.add(getMonthDay(d));
        }
        return list;
    }

    /** {月, 日}，月从 1 开始 */
    public static int[] getMonthDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** yyyy-MM-dd */
    public static String getDate(Date date) {
        return format(date, noTFormatymd);
    }

    /** yyyy-MM-dd，与 getDate 相同（调用方在后面拼 " 00:00:00"） */
    public static String getYearHourMinute(Date date) {
        return format(date, noTFormatymd);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getDateLong(Date date) {
        return format(date, noTFormatymdhms);
    }

    /** yyyy-MM-dd HH:mm:ss，开始/结束时间的默认值，可用 timeCompare 比较 */
    public static String getTime(Date date) {
        return format(date, noTFormatymdhms);
    }

    /** yyyy-MM */
    public static String getDateMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    /** yyyy年MM月 */
    public static String getDateMonthCN(Date date) {
        return format(date, "yyyy年MM月");
    }

    public static Date getDateAfter(Date date, int days) {
        return add(date, Calendar.DAY_OF_YEAR, days);
    }

    /**
     * A negative count reverses direction: getDateBefore(d, -2) moves two days forward.
     */
    public static Date getDateBefore(Date date, int days) {
        return add(date, Calendar.DAY_OF_YEAR, -days);
    }

    public static Date getHourAfter(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date getHourBefore(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, -hours);
    }

    /** "HH" */
    public static String getHour(Date date) {
        return format(date, "HH");
    }

    /** "mm" */
    public static String getMinute(Date date) {
        return format(date, "mm");
    }

    /** "HH:mm" */
    public static String getHourMinute(Date date) {
        return format(date, "HH:mm");
    }

    /** 服务器时间（带或不带 T）的日期部分 yyyy-MM-dd */
    public static String getDayTime(String time) {
        Date d = parse(time);
        return d == null ? time : getDate(d);
    }

    /** 不带 T 的时间的日期部分，解析同 getDayTime */
    public static String getDayTimeNT(String time) {
        return getDayTime(time);
    }

    /** 服务器时间（带或不带 T）的时间部分 HH:mm:ss */
    public static String getHourTime(String time) {
        Date d = parse(time);
        return d == null ? time : format(d, noTFormathms);
    }

    /** 不带 T 的时间的时间部分，解析同 getHourTime */
    public static String getHourTimeNT(String time) {
        return getHourTime(time);
    }

    /** "2021-05-01" → 5，不能解析为 0 */
    public static int getIntMM(String date) {
        Date d = parse(date);
        return d == null ? 0 : getMonthDay(d)[0];
    }

    /** "2021-05-01" → 1，不能解析为 0 */
    public static int getIntdd(String date) {
        Date d = parse(date);
        return d == null ? 0 : getMonthDay(d)[1];
    }

    /** 毫秒 → yyyy-MM-dd HH:mm:ss */
    public static String getLongToStringTime(long millis) {
        return getDateLong(new Date(millis));
    }

    /** 毫秒 → yyyy-MM-dd */
    public static String getLongToStringTimes(long millis) {
        return getDate(new Date(millis));
    }

    /** 毫秒 → yyyy-MM-dd，可用 strToDateShort 解析回来 */
    public static String getOutTradeNo(long millis) {
        return getDate(new Date(millis));
    }

    /** 今年 1 月 1 日 0 点的毫秒数 */
    public static long getTimeOfYearStart() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        // Calendar.set with date and time fields leaves the current milliseconds in place, so they
        // are zeroed here to land on 00:00:00.000.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 时间文本从 inFormat 转为 outFormat。inFormat 不符时宽松解析；仍不能解析原样返回，null 返回 ""。
     */
    public static String getMyDateFormat(String time, String inFormat, String outFormat) {
        if (time == null) return "";
        Date d = parse(time, inFormat, true);
        return d == null ? time : format(d, outFormat);
    }

    public static String getMyDateFormat(Date date, String format) {
        return format(date, format);
    }

    /** 带 T 的服务器时间（或已是 yyyy-MM-dd HH:mm:ss 的文本）→ yyyy-MM-dd HH:mm:ss */
    public static String getStringTimeTtoStringTime(String time) {
        return getStringTimeTtoStringTime(time, null, noTFormatymdhms);
    }

    /** inFormat 为 null 时宽松解析；outFormat 为 null 时输出 yyyy-MM-dd HH:mm:ss */
    public static String getStringTimeTtoStringTime(String time, String inFormat, String outFormat) {
        if (time == null) return "";
        // A null inFormat goes straight to the lenient chain; otherwise that chain is only the
        // fallback.
        Date d = inFormat == null ? parse(time) : parse(time, inFormat, true);
        return d == null ? time : format(d, outFormat == null ? noTFormatymdhms : outFormat);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getStandard(String time) {
        return getStringTimeTtoStringTime(time, null, noTFormatymdhms);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getStandard1(String time) {
        return getStringTimeTtoStringTime(time, null, "yyyy-MM-dd HH:mm");
    }

    /** yyyy年MM月dd日HH:mm，曲线横轴按字符位置截取：5..11 月日，11..16 时分 */
    public static String getStandardCN(String time) {
        return getStringTimeTtoStringTime(time, null, "yyyy年MM月dd日HH:mm");
    }

    /** 天气接口的小时文本转为 "HH:mm"：如 "8时" → "08:00"，已含 ':' 原样返回 */
    public static String getStrAndHTurnHM(String hours) {
        if (hours == null || hours.contains(":")) return hours;
        String digits = hours.replaceAll("\\D", "");
        // Keeps only the digits and pads them: "20时" becomes "20:00" and "14点" becomes "14:00";
        // text with no digits comes back unchanged.
        return digits.isEmpty() ? hours : unitFormat(digits) + ":00";
    }

    /** 文件名里的时间（去掉扩展名，如 "20210501083000.jpg" 或毫秒数）→ yyyy-MM-dd HH:mm:ss */
    public static String getTimeFormat(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        // Only the last extension is cut, and not when the name starts with the dot; the rest goes
        // through the digit rules of parse(Object). A name that still fails is returned whole,
        // extension included.
        Date d = parse(dot > 0 ? name.substring(0, dot) : name);
        return d == null ? name : getDateLong(d);
    }

    /** UTC 时间（"...T...Z"、带 +08:00 之类时区或毫秒数）→ 本地 yyyy-MM-dd HH:mm:ss */
    public static String getUTCToTime(Object time) {
        if (time == null) return "";
        if (time instanceof Number) return getLongToStringTime(((Number) time).longValue());
        String s = time.toString().trim();
        // Text without a zone suffix is read as UTC, not local time.
        String zone = "+0000";
        Matcher m = ZONE.matcher(s);
        if (m.find()) {
            // The suffix is cut off and turned into the +HHmm form that the Z pattern letter
            // accepts: "Z" becomes "+0000" and "+08:00" becomes "+0800".
            zone = m.group(1).equals("Z") ? "+0000" : m.group(1).replace(":", "");
            s = s.substring(0, m.start());
        }
        // Drops trailing fractional seconds, for which neither pattern below has a field.
        s = s.replaceAll("\\.\\d+$", "");
        // The T or space pattern is chosen from the text itself and the zone is appended again: a
        // T-form value ending 00:30:00.000Z is parsed as 00:30:00+0000 and printed with 08:30:00
        // on a device set to UTC+8.
        SimpleDateFormat in = new SimpleDateFormat(s.contains("T") ? tFormat + "Z" : noTFormatymdhms + "Z", Locale.CHINA);
        try {
            return getDateLong(in.parse(s + zone));
        } catch (ParseException e) {
            // The fallback parses the original input leniently and reads it as local time; if that
            // fails too, the stripped text is returned.
            Date d = parse(time);
            return d == null ? s : getDateLong(d);
        }
    }

    /** yyyy-MM-dd HH:mm:ss → Date，失败宽松解析，仍失败为 null */
    public static Date strToDate(String time) {
        return parse(time, noTFormatymdhms, true);
    }

    /** yyyy-MM-dd → Date，失败宽松解析，仍失败为 null */
    public static Date strToDateShort(String time) {
        return parse(time, noTFormatymd, true);
    }

    /** 结束时间晚于开始时间（yyyy-MM-dd HH:mm:ss）为 true；不能解析为 false */
    public static boolean timeCompare(String startTime, String endTime) {
        Date s = parse(startTime, noTFormatymdhms, true);
        Date e = parse(endTime, noTFormatymdhms, true);
        // after is strict, so equal times give false. Through the fallback, a T-form start and a
        // space-form end still compare: 08:00:00 against 09:00:00 on the same day gives true.
        return s != null && e != null && e.after(s);
    }

    /**
     * 比较两个 "HH:mm"：1 结束早于开始（或不能解析），2 相同，3 结束晚于开始。
     */
    public static int timeCompare2(String startTime, String endTime) {
        Date s = parse(startTime, "HH:mm", true);
        Date e = parse(endTime, "HH:mm", true);
        if (s == null || e == null || e.before(s)) return 1;
        // Both parse onto the epoch day, so only clock times count and a span over midnight, 22:00
        // to 01:00, returns 1; 08:00 to 09:15 returns 3.
        return e.equals(s) ? 2 : 3;
    }

    /** 两个 "HH:mm" 相差的分钟数；不能解析或结束早于开始为 -1 */
    public static int timeDifference(String startTime, String endTime) {
        Date s = parse(startTime, "HH:mm", true);
        Date e = parse(endTime, "HH:mm", true);
        if (s == null || e == null || e.before(s)) return -1;
        return (int) ((e.getTime() - s.getTime()) / 60000);
    }

    /** 按 format 解析的两个时间相差的分钟数（结束减开始，可为负）；不能解析为 -1 */
    public static int timeDifference(String startTime, String endTime, String format) {
        Date s = parse(startTime, format, true);
        Date e = parse(endTime, format, true);
        if (s == null || e == null) return -1;
        // Here a backward span stays negative: 09:00 to 08:30 gives -30. -1 comes both from a
        // parse failure and from an end one minute before the start.
        return (int) ((e.getTime() - s.getTime()) / 60000);
    }

    /**
     * 时段重叠校验用：time 落在 [start, end) 内返回 false，否则 true。
     * 两段首尾相接（一段的开始等于另一段的结束）不算重叠。不能解析返回 false。
     */
    public static boolean isEffectiveDate(String time, String start, String end, String format) {
        Date t = parse(time, format, true);
        Date s = parse(start, format, true);
        Date e = parse(end, format, true);
        if (t == null || s == null || e == null) return false;
        // With start 08:00 and end 10:00, 09:00 and 08:00 give false and 10:00 gives true, so a
        // new slot may begin where another ends.
        return !(!t.before(s) && t.before(e));
    }

    /**
     * 同 isEffectiveDate，用于时段的结束时间：time 落在 (start, end] 内返回 false，否则 true。
     */
    public static boolean isEffectiveDateStart(String time, String start, String end, String format) {
        Date t = parse(time, format, true);
        Date s = parse(start, format, true);
        Date e = parse(end, format, true);
        if (t == null || s == null || e == null) return false;
        // With start 08:00 and end 10:00, 08:00 gives true while 09:00 and 10:00 give false, so a
        // slot may end where another begins.
        return !(t.after(s) && !t.after(e));
    }
}
