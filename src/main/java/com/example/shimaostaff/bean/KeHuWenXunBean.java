package com.example.shimaostaff.bean;

public class KeHuWenXunBean {
    public static class RowsBean {
    }
}
