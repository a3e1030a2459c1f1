/*
 * Holds a state flag and an untyped list of values, which can be read but have no setters.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ApprovalDetailBean {
    private List<Object> value;
    private boolean state;

    public List<Object> getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }
}
