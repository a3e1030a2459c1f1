package com.example.shimaostaff.bean;

public class InsideCheckOtherBean {
    public static class RowsBean {
    }
}
