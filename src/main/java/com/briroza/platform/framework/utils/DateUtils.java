package com.briroza.platform.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转。解析失败时返回 null。
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 按 yyyy-MM-dd 解析
     */
    public static Date str2Date(String str) {
        return str2Date(str, "yyyy-MM-dd");
    }

    public static Date str2Date(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 只含时间的格式（如 HH:mm）解析后日期部分为 1970-01-01
     */
    public static Calendar str2Calendar(String str, String format) {
        Date date = str2Date(str, format);
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static String date2Str(Calendar c, String format) {
        if (c == null) {
            return null;
        }
        return date2Str(c.getTime(), format);
    }

    public static String date2Str(Date d, String format) {
        if (d == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(d);
    }

    public static String getCurDateStr(String format) {
        return date2Str(new Date(), format);
    }

    /**
     * 毫秒时间对应的日期，yyyy-MM-dd
     */
    public static String getDay(long time) {
        return date2Str(new Date(time), "yyyy-MM-dd");
    }

    /**
     * 毫秒时间是星期几，例如 "星期一"
     */
    public static String getWeekOfDate(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
