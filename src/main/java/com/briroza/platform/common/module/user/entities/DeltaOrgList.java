/*
 * Holds one incremental org sync response: the new sync time and the changed organizations and
 * users, each to be applied through UserDao with its flags.
 */
package com.briroza.platform.common.module.user.entities;

import com.briroza.platform.common.module.organization.entities.OrganizationTree;

import java.util.List;

/**
 * 组织架构增量：本次同步时间，以及变动的组织和用户
 */
public class DeltaOrgList {

    /**
     * Returned by the server with this batch; callers keep it for the next delta request.
     */
    private long lastSyncTime;

    /**
     * May be null when a field is missing from the response; callers should check before
     * iterating.
     */
    private List<OrganizationTree> orgList;

    private List<UserInfo> userList;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public List<OrganizationTree> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrganizationTree> orgList) {
        this.orgList = orgList;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }
}
