package com.example.shimaostaff.bean;

public class ThirdCheckBean {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
