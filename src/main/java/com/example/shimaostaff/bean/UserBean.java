/*
 * Read-only address and full name; with no setters, both stay null unless written reflectively.
 */
package com.example.shimaostaff.bean;

public class UserBean {
    private String address;
    private String fullname;

    public String getAddress() {
        return address;
    }

    public String getFullname() {
        return fullname;
    }
}
