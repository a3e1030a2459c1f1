package com.example.shimaostaff.bean;

public class CustomerWXTicketBean {
    public static class RowsBean {
    }
}
