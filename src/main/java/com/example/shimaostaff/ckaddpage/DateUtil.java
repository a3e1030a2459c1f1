/*
 * Formats and parses times for display, adding date-time patterns on top of the inherited utility
 * class. The getDateTime overloads, getDateByHM, longTimeStamp2Date and getTime all funnel into
 * DateToString. dateToStamp instead uses the private parse helper to try several input shapes
 * before comparing with the current clock. Every format and parse builds its own SimpleDateFormat
 * with Locale.CHINA, so no formatter state is shared between calls.
 */
package com.example.shimaostaff.ckaddpage;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 工单、抄表等页面的日期工具。继承内控模块的 com.ck.internalcontrol.utils.DateUtil（getDate 等），
 * 这里补上带时间的格式化与时间戳转换。
 */
public class DateUtil extends com.ck.internalcontrol.utils.DateUtil {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"。
     */
    public static String getDateTime() {
        return getDateTime(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"。
     */
    public static String getDateTime(Date date) {
        return DateToString(date, PATTERN_DATE_TIME);
    }

    /**
     * 精确到分钟，"yyyy-MM-dd HH:mm"。
     */
    public static String getDateByHM(Date date) {
        return DateToString(date, "yyyy-MM-dd HH:mm");
    }

    public static String DateToString(Date date, String pattern) {
        // A fresh SimpleDateFormat is built per call because the class is not thread-safe, and a
        // shared instance could garble output across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * date 加上 minute 分钟后的时间。
     */
    public static Date addMinute(Date date, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over hours and days, so adding 15 minutes to 23:50 gives 00:05 on the
        // next day; a negative minute subtracts.
        calendar.add(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    /**
     * 毫秒时间戳转 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String longTimeStamp2Date(long timeStamp) {
        return getDateTime(new Date(timeStamp));
    }

    /**
     * 字符串形式的毫秒时间戳转 "yyyy-MM-dd HH:mm:ss"；空值返回 ""，不是数字时原样返回。
     */
    public static String longTimeStamp2Date(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        // Trimming first lets " 123 " parse; a non-numeric value such as "abc" falls through to
        // the catch and is returned unchanged.
        try {
            return longTimeStamp2Date(Long.parseLong(timeStamp.trim()));
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }

    /**
     * 时间显示：time 为毫秒时间戳（数字或数字字符串）时按 pattern 格式化，pattern 为 null 时用
     * "yyyy-MM-dd HH:mm:ss"；其他字符串原样返回，null 返回 ""。
     */
    public static String getTime(Object time, String pattern) {
        if (time == null) {
            return "";
        }
        String realPattern = pattern == null ? PATTERN_DATE_TIME : pattern;
        // longValue truncates fractions, so 1.9 is treated as 1 ms.
        if (time instanceof Number) {
            return DateToString(new Date(((Number) time).longValue()), realPattern);
        }
        String text = String.valueOf(time).trim();
        // An empty or blank string fails Long.parseLong and comes back as "", while text like
        // "12:30" is returned as-is.
        try {
            return DateToString(new Date(Long.parseLong(text)), realPattern);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * 开始时间是否已到：把 beginDate（毫秒时间戳，或 "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd"）转成时间戳
     * 与当前时间比较，当前时间不早于它时为 true。beginDate 为空或无法解析时为 true（不限制）。
     */
    public static boolean dateToStamp(String beginDate) {
        if (TextUtils.isEmpty(beginDate)) {
            return true;
        }
        long stamp;
        try {
            stamp = Long.parseLong(beginDate.trim());
        } catch (NumberFormatException e) {
            // Numeric text wins first; otherwise the full date-time pattern is tried, then the
            // inherited date-only PATTERN_DATE, whose result is midnight at the start of that day
            // in the default time zone. This order matters: DateFormat.parse ignores trailing
            // text, so the date-only pattern would also accept a date-time string and silently
            // drop its time part.
            Date date = parse(beginDate.trim(), PATTERN_DATE_TIME);
            if (date == null) {
                date = parse(beginDate.trim(), PATTERN_DATE);
            }
            if (date == null) {
                return true;
            }
            stamp = date.getTime();
        }
        return System.currentTimeMillis() >= stamp;
    }

    /**
     * Returns null instead of throwing so dateToStamp can chain its fallbacks.
     */
    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
