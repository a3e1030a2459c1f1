/*
 * Holds a reply's int code and message string; both are read-only here and default to 0 and null.
 */
package com.example.shimaostaff.ProjectPolling;

public class PollingProcessResponseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
