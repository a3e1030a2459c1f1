package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetListDataReq {
    public static class PageBean {
    }

    public static class Query {
    }
}
