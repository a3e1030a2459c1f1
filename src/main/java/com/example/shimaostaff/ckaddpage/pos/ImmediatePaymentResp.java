/*
 * Read-only response holder whose value is a single string rather than an object, kept alongside
 * state and message.
 */
package com.example.shimaostaff.ckaddpage.pos;

public class ImmediatePaymentResp {
    private String message;
    private String value;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }
}
