package com.example.shimaostaff.bean;

public class XMIDBean {
    private String code;
    private String disabled;
    private String grade;
    private String id;
    private String name;
    private String parentId;

    public String getCode() {
        return code;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }
}
