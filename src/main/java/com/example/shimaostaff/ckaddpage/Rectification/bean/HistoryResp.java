/*
 * Plain holder for one history row with auditorName, completeTime, statusVal and taskName, all
 * strings with a getter and setter each. completeTime is kept as text, and this class does no
 * formatting of it.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class HistoryResp {
    private String auditorName;
    private String completeTime;
    private String statusVal;
    private String taskName;

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
