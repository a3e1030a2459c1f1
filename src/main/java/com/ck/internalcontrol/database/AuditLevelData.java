/*
 * Immutable value for one check level: the constructor sets all four fields and there are no
 * setters. The id is passed in, not built from auditType and checkLevel here, so every caller must
 * compose it the same way.
 */
package com.ck.internalcontrol.database;

/**
 * 检查层级，存于 table_turns_audit_level（见 AuditLevelDao_Impl）。id 为 auditType + checkLevel。
 */
public class AuditLevelData {

    private String id;
    private String auditType;
    private String name;
    private String checkLevel;

    public AuditLevelData(String id, String auditType, String name, String checkLevel) {
        this.id = id;
        this.auditType = auditType;
        this.name = name;
        this.checkLevel = checkLevel;
    }

    public String getId() {
        return id;
    }

    public String getAuditType() {
        return auditType;
    }

    public String getName() {
        return name;
    }

    public String getCheckLevel() {
        return checkLevel;
    }
}
