/*
 * A read-only pair of id and full name, filled only by deserialization since it has no setters.
 */
package com.ck.internalcontrol.bean;

/**
 * 可派单的经销商成员（dealerMember/memberList 列表的一项）。
 */
public class AfterSaleSendlBean {
    private String id;
    private String fullName;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
