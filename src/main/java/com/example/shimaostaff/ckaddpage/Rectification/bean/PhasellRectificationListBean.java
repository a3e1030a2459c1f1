package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class PhasellRectificationListBean {
    public static class RowsBean {
    }
}
