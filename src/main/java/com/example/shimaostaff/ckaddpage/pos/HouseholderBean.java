package com.example.shimaostaff.ckaddpage.pos;

public class HouseholderBean {
    private String data;

    public String getData() {
        return data;
    }
}
