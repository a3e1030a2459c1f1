package com.example.shimaostaff.bean;

public class KHMYDBean {
    private String orgName;
    private int overallSatisfaction;

    public String getOrgName() {
        return orgName;
    }

    public int getOverallSatisfaction() {
        return overallSatisfaction;
    }
}
