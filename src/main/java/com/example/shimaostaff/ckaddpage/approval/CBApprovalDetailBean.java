package com.example.shimaostaff.ckaddpage.approval;

public class CBApprovalDetailBean {
    public static class ValueBean {
    }
}
