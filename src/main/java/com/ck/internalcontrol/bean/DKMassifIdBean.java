/*
 * Mutable holder for a plot's id, code, name and grade, all Strings with getters and setters, so
 * it can be filled either by a parser or by hand.
 */
package com.ck.internalcontrol.bean;

/**
 * 地块（fastjson 解析，须有 setter）：grade 为组织层级，如 "ORG_DiKuai"、"ORG_XiangMu"。
 */
public class DKMassifIdBean {
    private String id;
    private String code;
    private String name;
    /**
     * grade is free text with no enum, so whatever level string is set is kept as is and compared
     * only by its exact spelling.
     */
    private String grade;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
