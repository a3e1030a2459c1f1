/*
 * Holds a numeric code plus a DataBean of four doubles. Neither class has setters or constructors,
 * so the fields keep their defaults of 0 and null unless something writes private fields directly,
 * such as a reflective JSON parser.
 */
package com.example.shimaostaff.bean;

public class SYYYSJLBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive doubles: a missing value reads as 0.0, the same as a true zero.
         */
        private double todayArrearsRate;
        private double todayArrearsRise;
        private double todayIncomeRate;
        private double todayIncomeRise;

        public double getTodayArrearsRate() {
            return todayArrearsRate;
        }

        public double getTodayArrearsRise() {
            return todayArrearsRise;
        }

        public double getTodayIncomeRate() {
            return todayIncomeRate;
        }

        public double getTodayIncomeRise() {
            return todayIncomeRise;
        }
    }
}
