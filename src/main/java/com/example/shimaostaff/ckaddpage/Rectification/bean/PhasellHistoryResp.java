/*
 * Plain holder for one history entry with auditRemark, handleByName, handleDate and nodeDesc, all
 * strings with a getter and setter each. Every field starts as null, and handleDate stays text
 * because this class does no parsing or formatting.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class PhasellHistoryResp {
    private String auditRemark;
    private String handleByName;
    private String handleDate;
    private String nodeDesc;

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getHandleByName() {
        return handleByName;
    }

    public void setHandleByName(String handleByName) {
        this.handleByName = handleByName;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }
}
