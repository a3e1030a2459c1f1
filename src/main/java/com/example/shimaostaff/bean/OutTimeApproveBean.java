package com.example.shimaostaff.bean;

public class OutTimeApproveBean {
    public static class RowsBean {
    }
}
