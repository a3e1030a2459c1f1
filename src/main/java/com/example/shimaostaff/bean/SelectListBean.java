/*
 * Read-only id and name pair; with no setters, both stay null unless filled reflectively.
 */
package com.example.shimaostaff.bean;

public class SelectListBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
