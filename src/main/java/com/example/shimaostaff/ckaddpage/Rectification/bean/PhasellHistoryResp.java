package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class PhasellHistoryResp {
    private String auditRemark;
    private String handleByName;
    private String handleDate;
    private String nodeDesc;

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getHandleByName() {
        return handleByName;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }
}
