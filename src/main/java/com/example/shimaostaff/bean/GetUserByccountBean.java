package com.example.shimaostaff.bean;

import java.util.List;

public class GetUserByccountBean {
    private String account;
    private String fullname;
    private String mobile;
    private List<String> photo;

    public String getAccount() {
        return account;
    }

    public String getFullname() {
        return fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getPhoto() {
        return photo;
    }
}
