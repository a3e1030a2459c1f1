/*
 * Four string fields, account, fullname, mobile and photo, each with a plain getter and setter
 * that store and return the value unchanged.
 */
package com.example.shimaostaff.bean;

public class GetUserByccountBean {
    private String account;
    private String fullname;
    /**
     * Kept as a String, so leading zeros and any formatting survive exactly as given.
     */
    private String mobile;
    private String photo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
