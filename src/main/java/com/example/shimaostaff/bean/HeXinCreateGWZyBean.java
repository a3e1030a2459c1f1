/*
 * Holds code, id and workPostName as strings with plain getters and setters. Every field is null
 * until set, and no value is checked.
 */
package com.example.shimaostaff.bean;

public class HeXinCreateGWZyBean {
    private String code;
    private String id;
    private String workPostName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkPostName() {
        return workPostName;
    }

    public void setWorkPostName(String workPostName) {
        this.workPostName = workPostName;
    }
}
