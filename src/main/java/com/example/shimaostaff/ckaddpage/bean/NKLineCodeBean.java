/*
 * Holds one coded option as an id, a key, a name and a type id, plus an int resId. Every field is
 * settable and starts as null, or as 0 for resId.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class NKLineCodeBean {
    private String id;
    private String key;
    private String name;
    /**
     * Primitive, so an unset resId reads 0 rather than null.
     */
    private int resId;
    private String typeId;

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

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
