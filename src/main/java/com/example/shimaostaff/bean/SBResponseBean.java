/*
 * Wraps a single string value with a plain getter and setter; it is null until set.
 */
package com.example.shimaostaff.bean;

public class SBResponseBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
