package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class SatisfactionRectificationReq {
    public static class PageBean {
    }

    public static class ParamsBean {
    }
}
