package com.example.shimaostaff.bean;

public class CustomerComplainFlowListBean {
    public static class RowsBean {
    }
}
