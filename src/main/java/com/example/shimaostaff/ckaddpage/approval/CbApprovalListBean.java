package com.example.shimaostaff.ckaddpage.approval;

public class CbApprovalListBean {
    public static class RowsBean {
    }
}
