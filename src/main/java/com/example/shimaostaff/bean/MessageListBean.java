/*
 * Wraps a single read-only int value, which stays 0 unless set from outside this class.
 */
package com.example.shimaostaff.bean;

public class MessageListBean {
    private int value;

    public int getValue() {
        return value;
    }
}
