package com.example.shimaostaff.bean;

public class PGDListBean {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
