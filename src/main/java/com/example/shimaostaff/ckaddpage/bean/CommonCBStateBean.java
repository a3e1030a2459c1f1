/*
 * Read-only int value and state flag; when unset they read 0 and false.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class CommonCBStateBean {
    private int value;
    private boolean state;

    public int getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }
}
