package com.example.shimaostaff.bean;

public class HeXinCreatebBean {
    private String id;
    private String postName;

    public String getId() {
        return id;
    }

    public String getPostName() {
        return postName;
    }
}
