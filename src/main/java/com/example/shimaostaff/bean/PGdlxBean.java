package com.example.shimaostaff.bean;

public class PGdlxBean {
    private String id;
    private String isParent;
    private String key;
    private String name;
    private String parentId;
    private String typeId;

    public String getId() {
        return id;
    }

    public String getIsParent() {
        return isParent;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTypeId() {
        return typeId;
    }
}
