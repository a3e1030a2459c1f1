/*
 * Mutable result holder with a message, a String value and a boolean state; each setter just
 * stores its argument, and an unset state reads false.
 */
package com.example.shimaostaff.bean;

public class MatterNewBean {
    private String message;
    private String value;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
