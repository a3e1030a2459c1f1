package com.example.shimaostaff.ckaddpage.approval;

public class NKApprovalPhasellDetailBean {
}
