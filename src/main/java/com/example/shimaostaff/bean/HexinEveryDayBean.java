/*
 * Wraps a boolean state flag and a ValueBean of six int values named by period: day, week, month,
 * quarter, half_year and year. All accessors are plain, so nothing relates the values to each
 * other.
 */
package com.example.shimaostaff.bean;

public class HexinEveryDayBean {
    private ValueBean value;
    /**
     * Primitive boolean, so it reads false when never set, which is indistinguishable from an
     * explicit false.
     */
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static class ValueBean {
        /**
         * All six are primitive ints that default to 0, so a missing period and a true zero look
         * the same. None are checked for range or sign.
         */
        private int day;
        private int half_year;
        private int month;
        private int quarter;
        private int week;
        private int year;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHalf_year() {
            return half_year;
        }

        public void setHalf_year(int half_year) {
            this.half_year = half_year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getQuarter() {
            return quarter;
        }

        public void setQuarter(int quarter) {
            this.quarter = quarter;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
