package com.example.shimaostaff.ckaddpage.bean;

public class MeterReadListBean {
    public static class ValueBean {
        public static class ListBean {
        }
    }
}
