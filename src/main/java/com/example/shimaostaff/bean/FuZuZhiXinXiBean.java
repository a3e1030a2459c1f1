/*
 * Five string fields with plain getters and setters that store values unchanged. No field is
 * validated, so any of them may be null.
 */
package com.example.shimaostaff.bean;

public class FuZuZhiXinXiBean {
    private String code;
    /**
     * grade is held as a String, so ordering or comparing grades numerically needs parsing by the
     * caller.
     */
    private String grade;
    private String id;
    private String name;
    private String parentId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
