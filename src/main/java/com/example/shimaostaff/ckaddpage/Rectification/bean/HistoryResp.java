package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class HistoryResp {
    private String auditorName;
    private String completeTime;
    private String statusVal;
    private String taskName;

    public String getAuditorName() {
        return auditorName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public String getTaskName() {
        return taskName;
    }
}
