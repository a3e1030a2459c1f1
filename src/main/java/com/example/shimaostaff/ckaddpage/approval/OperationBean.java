/*
 * Carries an operation result: a boolean state flag and a message text.
 */
package com.example.shimaostaff.ckaddpage.approval;

public class OperationBean {

    private boolean state;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
