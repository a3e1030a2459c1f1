package com.example.shimaostaff.bean;

public class TransferEnabledBean {
    private String enabled;
    private String flineId;

    public String getEnabled() {
        return enabled;
    }

    public String getFlineId() {
        return flineId;
    }
}
