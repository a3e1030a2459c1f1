/*
 * One record with code, id, level, name and parentId, all set and read through plain accessors
 * that store values unchanged.
 */
package com.example.shimaostaff.bean;

public class GridRangeBean {
    private String code;
    private String id;
    /**
     * Primitive int, so an unset level reads 0; a real level of 0 and a missing one look the same.
     */
    private int level;
    private String name;
    private String parentId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
