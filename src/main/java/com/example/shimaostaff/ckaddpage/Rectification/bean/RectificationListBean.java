package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class RectificationListBean {
    public static class RowsBean {
    }
}
