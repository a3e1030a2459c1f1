/*
 * Id and name pair exposed by getters only; both stay null unless filled reflectively.
 */
package com.example.shimaostaff.bean;

public class SelectListBean3 {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
