package com.example.shimaostaff.bean;

public class ResourceTypeBean {
    private String id;
    private String name;
    private String typeKey;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeKey() {
        return typeKey;
    }
}
