/*
 * Read-only holder for one message string, null when absent.
 */
package com.ck.internalcontrol.bean;

/**
 * 申诉提交的返回，message 为提示。
 */
public class ComplainBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
