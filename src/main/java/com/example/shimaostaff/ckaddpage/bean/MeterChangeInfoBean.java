package com.example.shimaostaff.ckaddpage.bean;

public class MeterChangeInfoBean {
    public static class ValueBean {
    }
}
