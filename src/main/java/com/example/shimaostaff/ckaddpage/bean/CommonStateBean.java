/*
 * Read-only message and state flag; when unset the message is null and state is false.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class CommonStateBean {
    private String message;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }
}
