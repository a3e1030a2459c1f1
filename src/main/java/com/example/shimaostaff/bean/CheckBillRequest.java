/*
 * Takes all six strings once in the constructor and offers no getters or setters, so outside code
 * reaches the fields only through reflection, as Gson does when it writes the body.
 */
package com.example.shimaostaff.bean;

/**
 * 巡查单关单（patrol/process）的请求体，由 Gson 转成 JSON；data 为表单 JSON 的 Base64。
 */
public class CheckBillRequest {
    private String taskId;
    private String actionName;
    private String data;
    private String businessKey;
    private String type;
    private String procInstId;

    public CheckBillRequest(String taskId, String actionName, String data, String businessKey, String type, String procInstId) {
        this.taskId = taskId;
        this.actionName = actionName;
        this.data = data;
        this.businessKey = businessKey;
        this.type = type;
        this.procInstId = procInstId;
    }
}
