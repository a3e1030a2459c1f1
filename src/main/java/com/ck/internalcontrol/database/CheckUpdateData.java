/*
 * Plain mutable record for one check_update row: a string id plus the audit turns, model and audit
 * type that a stored timestamp belongs to.
 */
package com.ck.internalcontrol.database;

public class CheckUpdateData {

    public String id;
    public String auditTurnsId;
    public String auditTurnsNo;
    public String auditType;
    public String model;
    public long timestamp;

    /**
     * The parameter order differs from the field and column order, so callers pass model second
     * and auditType last.
     */
    public CheckUpdateData(String id, String model, String auditTurnsId, String auditTurnsNo, long timestamp, String auditType) {
        this.id = id;
        this.model = model;
        this.auditTurnsId = auditTurnsId;
        this.auditTurnsNo = auditTurnsNo;
        this.timestamp = timestamp;
        this.auditType = auditType;
    }
}
