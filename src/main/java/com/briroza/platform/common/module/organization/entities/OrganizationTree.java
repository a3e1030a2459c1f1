/*
 * Holds one organization node from the org sync; UserDao.updateOrgByFlags deletes or upserts a row
 * keyed by id.
 */
package com.briroza.platform.common.module.organization.entities;

/**
 * 组织架构中的一个组织。flags 为 "delete" 时表示该组织已删除。
 */
public class OrganizationTree {

    private String id;

    /**
     * Refers to the id of the parent organization; stored in the parentId column unchanged.
     */
    private String parentId;

    private String orgName;

    /**
     * Compared with "delete" exactly; any other value, including null, means insert or overwrite.
     */
    private String flags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }
}
