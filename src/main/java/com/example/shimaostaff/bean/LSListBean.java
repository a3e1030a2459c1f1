package com.example.shimaostaff.bean;

public class LSListBean {
    public static class RowsBean {
    }
}
