package com.example.shimaostaff.bean;

public class BaseResponseBean {
    private String message;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }
}
