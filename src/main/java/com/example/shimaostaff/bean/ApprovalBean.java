package com.example.shimaostaff.bean;

public class ApprovalBean {
    public static class RowsBean {
    }
}
