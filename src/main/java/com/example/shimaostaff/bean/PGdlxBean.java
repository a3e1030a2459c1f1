/*
 * Flat record of id, key, name, typeId, parentId and isParent, each a String with a plain getter
 * and setter.
 */
package com.example.shimaostaff.bean;

public class PGdlxBean {
    private String id;
    /**
     * isParent is a String, not a boolean, so tests on it compare text and must allow for null.
     */
    private String isParent;
    private String key;
    private String name;
    /**
     * parentId is only stored text; this class does not resolve it to any other instance.
     */
    private String parentId;
    private String typeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
