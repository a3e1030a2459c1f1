package com.example.shimaostaff.ProjectPolling;

public class PollingHistoryBean {
    public static class ValueBean {
    }
}
