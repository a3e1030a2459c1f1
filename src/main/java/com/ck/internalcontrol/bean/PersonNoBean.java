/*
 * A single mutable value string with getter and setter; it is null until set.
 */
package com.ck.internalcontrol.bean;

/**
 * 用户的人员编号（getPersonNoByUserId；fastjson 解析，须有 setter）。
 */
public class PersonNoBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
