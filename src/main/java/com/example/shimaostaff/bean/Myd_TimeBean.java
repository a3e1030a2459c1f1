package com.example.shimaostaff.bean;

public class Myd_TimeBean {
    private String month;
    private String year;
    private boolean faly;

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public boolean isFaly() {
        return faly;
    }
}
