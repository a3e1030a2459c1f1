package com.example.shimaostaff.ckaddpage.bean;

public class MeterInfoBean {
    public static class ValueBean {
    }
}
