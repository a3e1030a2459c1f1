package com.example.shimaostaff.ckaddpage.bean;

public class CommonCBStateBean {
    private String value;
    private boolean state;

    public String getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }
}
