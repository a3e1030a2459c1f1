/*
 * Holds one resource type as three strings: an id, a display name and a typeKey. Each has a plain
 * getter and setter with no checks, so any of them may be null until set.
 */
package com.example.shimaostaff.bean;

public class ResourceTypeBean {
    private String id;
    private String name;
    private String typeKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }
}
