package com.example.shimaostaff.bean;

public class PGD_FZRBean {
    private String userId;
    private String userName;
    public String isQuality;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
