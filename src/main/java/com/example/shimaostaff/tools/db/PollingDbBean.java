package com.example.shimaostaff.tools.db;

public class PollingDbBean {
    private String response;
    private String taskId;

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
