package com.example.shimaostaff.bean;

public class GridRangeBean {
    private String code;
    private String id;
    private int level;
    private String name;
    private String parentId;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }
}
