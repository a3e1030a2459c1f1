package com.example.shimaostaff.bean;

public class GridBasicInfoBean {
    public static class RowsBean {
    }
}
