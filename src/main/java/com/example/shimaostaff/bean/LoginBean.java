/*
 * Holds a login result as read-only state: a numeric code, a message, a state flag, a token and
 * the user's account, id and name.
 */
package com.example.shimaostaff.bean;

import java.io.Serializable;

/**
 * No setter or constructor assigns these private fields, so a new instance reads null, 0 and false
 * unless Java deserialization, which Serializable allows, fills them.
 */
public class LoginBean implements Serializable {
    private String account;
    private int code;
    private String message;
    private String token;
    private String userId;
    private String username;
    private boolean state;

    public String getAccount() {
        return account;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isState() {
        return state;
    }
}
