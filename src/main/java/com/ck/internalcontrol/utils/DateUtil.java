/*
 * Converts between Date and "yyyy-MM-dd" text and reads single calendar fields, all in the default
 * time zone. Parse failures fall back to a value instead of throwing. Each call builds its own
 * formatter or Calendar, so none is shared between calls.
 */
package com.ck.internalcontrol.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期字符串统一为 "yyyy-MM-dd"。
 */
public class DateUtil {

    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * 格式化为 "yyyy-MM-dd"。
     */
    public static String getDate(Date date) {
        return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(date);
    }

    /**
     * 今天往前 days 天的日期，例如 6 与今天一起构成最近 7 天。
     */
    public static String getDayBayCurrent(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so going back past the first of a
        // month lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return getDate(calendar.getTime());
    }

    /**
     * 解析 "yyyy-MM-dd"；解析不了时返回当前时间。
     */
    public static Date getTimeDate(String date) {
        try {
            return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            // Unlike a parsed date, which is at midnight, this fallback keeps the current time of
            // day.
            return new Date();
        }
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期：start 晚于 end 时为 true；相同或无法解析时为 false。
     */
    public static boolean company(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_DATE, Locale.CHINA);
        try {
            // Only a strictly later start counts, so equal dates give false; a null argument ends
            // in the caught NullPointerException and also gives false.
            return format.parse(start).after(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * 月份，1 到 12。
     */
    public static int getMonth(Date date) {
        return get(date, Calendar.MONTH) + 1;
    }

    /**
     * 月份下标，0 到 11（Calendar.MONTH 的值），用作月份列表的位置。
     */
    public static int getMonthDf(Date date) {
        return get(date, Calendar.MONTH);
    }

    /**
     * 当月第几天，1 到 31。
     */
    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 当月第几天，1 到 31；与 getDay 相同，用于账单/筛选日期的默认选中日。
     */
    public static int getBillDay(Date date) {
        return getDay(date);
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
