package com.example.shimaostaff.bean;

public class ListDetailBean {
    public static class ValueBean {
    }
}
