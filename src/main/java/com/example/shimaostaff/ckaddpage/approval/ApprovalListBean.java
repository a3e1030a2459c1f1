package com.example.shimaostaff.ckaddpage.approval;

public class ApprovalListBean {
    public static class RowsBean {
    }
}
