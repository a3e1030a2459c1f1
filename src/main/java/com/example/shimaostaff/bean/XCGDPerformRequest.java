/*
 * Carries taskId, actionName, data and businessKey, all fixed by the constructor; with no getters
 * or setters, the fields are read by serialization rather than by callers.
 */
package com.example.shimaostaff.bean;

/**
 * 巡查工单处理（patrol/process）的请求体，由 Gson 转成 JSON；data 为表单 JSON 的 Base64。
 */
public class XCGDPerformRequest {
    private String taskId;
    private String actionName;
    private String data;
    private String businessKey;

    public XCGDPerformRequest(String taskId, String actionName, String data, String businessKey) {
        this.taskId = taskId;
        this.actionName = actionName;
        this.data = data;
        this.businessKey = businessKey;
    }
}
