package com.example.shimaostaff.bean;

public class XCGDListBean {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
