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
        private long todayArrearsRate;
        private long todayArrearsRise;
        private long todayIncomeRate;
        private long todayIncomeRise;

        public long getTodayArrearsRate() {
            return todayArrearsRate;
        }

        public long getTodayArrearsRise() {
            return todayArrearsRise;
        }

        public long getTodayIncomeRate() {
            return todayIncomeRate;
        }

        public long getTodayIncomeRise() {
            return todayIncomeRise;
        }
    }
}
