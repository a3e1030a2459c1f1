/*
 * Request holder with a model string and a long timestamp, plus two optional strings for a turns
 * id and an audit type.
 */
package com.ck.internalcontrol.bean;

public class CheckNeedUpdateReq {
    private String model;
    private long timestamp;
    private String auditTurnsId;
    private String auditType;

    /**
     * Leaves auditTurnsId and auditType null; the four-argument form is needed when both are
     * wanted.
     */
    public CheckNeedUpdateReq(String model, long timestamp) {
        this.model = model;
        this.timestamp = timestamp;
    }

    public CheckNeedUpdateReq(String model, long timestamp, String auditTurnsId, String auditType) {
        this.model = model;
        this.timestamp = timestamp;
        this.auditTurnsId = auditTurnsId;
        this.auditType = auditType;
    }

    public String getAuditTurnsId() {
        return auditTurnsId;
    }

    public String getModel() {
        return model;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAuditTurnsId(String auditTurnsId) {
        this.auditTurnsId = auditTurnsId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
