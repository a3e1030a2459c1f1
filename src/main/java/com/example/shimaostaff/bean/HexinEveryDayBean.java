package com.example.shimaostaff.bean;

public class HexinEveryDayBean {
    private HexinEveryDayBean.ValueBean value;
    private boolean state;

    public HexinEveryDayBean.ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private int day;
        private int half_year;
        private int month;
        private int quarter;
        private int week;
        private int year;

        public int getDay() {
            return day;
        }

        public int getHalf_year() {
            return half_year;
        }

        public int getMonth() {
            return month;
        }

        public int getQuarter() {
            return quarter;
        }

        public int getWeek() {
            return week;
        }

        public int getYear() {
            return year;
        }
    }
}
