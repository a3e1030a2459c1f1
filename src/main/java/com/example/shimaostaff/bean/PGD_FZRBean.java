/*
 * Holds a user id and name with accessors, plus isQuality, a public field without accessors that
 * reads false until assigned directly.
 */
package com.example.shimaostaff.bean;

public class PGD_FZRBean {
    private String userId;
    private String userName;
    public boolean isQuality;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
