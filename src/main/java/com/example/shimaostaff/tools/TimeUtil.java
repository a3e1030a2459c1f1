/*
 * Converts between yyyy-MM-dd HH:mm:ss strings and epoch milliseconds, formats the current time,
 * and renders the gap between two such strings as days, hours and minutes. getTimeExpend parses
 * both ends through getTimeMillis, so its parse rules apply there too.
 */
package com.example.shimaostaff.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 获取时间戳
 */
public class TimeUtil {

    public interface OutputFormatter {
        String format(Date time);

        String format(long timeMillis);
    }

    public interface InputParser {
        Date parseBy(String time);

        long parse(String time);
    }

    public static Formatter_yyyyMMdd_HHmm yearMonthDayHourMin = new Formatter_yyyyMMdd_HHmm();

    /**
     * 获取两日期之间的时间
     *
     * @param start
     * @param end
     * @return
     */
    public static String getTimeExpend(String start, String end) {
        // An unparseable end becomes 0 and the resulting negative gap is clamped to 0. An
        // unparseable start counts from the epoch.
        long imillis = getTimeMillis(start);
        long emillis = getTimeMillis(end);
        long actuallyContinuedSeconds = (emillis - imillis);

        if (actuallyContinuedSeconds < 0) {
            actuallyContinuedSeconds = 0;
        }

        // Example: a gap of 90,061,000 ms gives 1 day. Then (90,061,000 − 86,400,000) / 3,600,000
        // gives 1 hour, and 61,000 / 60,000 gives 1 minute. Leftover seconds are dropped.
        long day = actuallyContinuedSeconds / (3600L * 24 * 1000);
        long hour = (actuallyContinuedSeconds - day * 3600L * 24 * 1000) / (3600L * 1000);
        long min = (actuallyContinuedSeconds - hour * 3600L * 1000 - day * 3600 * 24 * 1000) / (60L * 1000);

        return day + " 天 " + hour + " 小时 " + min + " 分钟";
    }

    /**
     * Parses in the device's default locale and time zone. Any failure, including a null input, is
     * swallowed and returns 0.
     */
    public static long getTimeMillis(String time) {
        long returnMillis = 0L;

        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = dataFormat.parse(time);
            returnMillis = date.getTime();
        } catch (Exception e) {
        }

        return returnMillis;
    }


    public static String getCurrectTime() {
        Date dd = new Date();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sim.format(dd);
    }


    public static class Formatter_yyyyMMdd_HHmm implements OutputFormatter {
        /**
         * The pattern includes seconds and uses the default locale.
         */
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        @Override
        public String format(long time) {
            return format.format(time);
        }

        @Override
        public String format(Date time) {
            return format.format(time);
        }
    }




}
