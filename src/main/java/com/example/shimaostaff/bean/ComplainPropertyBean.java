package com.example.shimaostaff.bean;

public class ComplainPropertyBean {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
