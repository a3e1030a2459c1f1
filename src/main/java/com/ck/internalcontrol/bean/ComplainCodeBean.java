/*
 * Read-only result of three values; state is a primitive boolean, so a missing flag reads false,
 * while message and value stay null.
 */
package com.ck.internalcontrol.bean;

/**
 * 申诉编号（getComplainCode）：state 为是否成功，value 为编号。
 */
public class ComplainCodeBean {
    private boolean state;
    private String message;
    private String value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }
}
