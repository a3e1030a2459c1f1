/*
 * Mutable four-String item with getters and setters for every field, and Serializable, so one
 * instance can be filled in code, passed on whole and reused for different lists.
 */
package com.ck.internalcontrol.bean;

import java.io.Serializable;

/**
 * 字典项（typeKey 查询的一项）：key 为值，name 为显示名，sn 为序号。
 * 也用作售后收费明细的一行（name 为项目，key 为金额）；id 在选择列表里记选中（"-1"）与否。
 */
public class ComplaintMethodBean implements Serializable {
    /**
     * All four fields are Strings, so sn and amounts in key stay text: sorting sn as text puts
     * "10" before "2", and key must be parsed before adding.
     */
    private String id;
    private String key;
    private String name;
    private String sn;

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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
