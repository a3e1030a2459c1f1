/*
 * Result holder with only a message and a state flag; message reads null and state false until the
 * setters run.
 */
package com.example.shimaostaff.bean;

public class ResOrderDistributeNewBean {
    private String message;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
