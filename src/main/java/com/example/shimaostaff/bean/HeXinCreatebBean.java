/*
 * Holds id and postName as strings with plain accessors and no checks; both are null until set.
 */
package com.example.shimaostaff.bean;

public class HeXinCreatebBean {
    private String id;
    private String postName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
