/*
 * Five string fields with plain accessors that store values unchanged.
 */
package com.example.shimaostaff.bean;

public class HeXinBxlbBean {
    private String id;
    private String key;
    private String name;
    /**
     * open is a String rather than a boolean, so callers must compare its text.
     * Boolean.parseBoolean, for example, treats anything other than a case-insensitive "true" as
     * false.
     */
    private String open;
    private String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
