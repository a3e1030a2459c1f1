package com.example.shimaostaff.ProjectPolling;

public class PollingListBean {
    public static class RowsBean {
    }
}
