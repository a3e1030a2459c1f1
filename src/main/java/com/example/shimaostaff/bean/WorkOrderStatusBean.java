/*
 * Pairs a key with a display name; both are Strings and stay null until their setters run.
 */
package com.example.shimaostaff.bean;

public class WorkOrderStatusBean {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
