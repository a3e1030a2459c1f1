package com.example.shimaostaff.bean;

public class ResourceDetailBean {
    public static class ValueBean {
    }
}
