/*
 * Holds fullname and id as strings. Accessors store and return values unchanged, and both are null
 * until set.
 */
package com.example.shimaostaff.bean;

public class HeXinCreateZGPersonBean {
    private String fullname;
    private String id;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
