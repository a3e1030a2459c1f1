package com.example.shimaostaff.bean;

public class WorkLookBean {
    public static class RowsBean {
    }
}
