package com.example.shimaostaff.bean;

public class ResourceWaitListBean {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
