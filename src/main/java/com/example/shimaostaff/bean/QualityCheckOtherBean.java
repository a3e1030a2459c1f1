package com.example.shimaostaff.bean;

public class QualityCheckOtherBean {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
