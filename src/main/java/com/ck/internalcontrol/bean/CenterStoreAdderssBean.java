/*
 * Read-only holder for one plot entry: code, grade and name, each a String that stays null when
 * absent.
 */
package com.ck.internalcontrol.bean;

/**
 * 地块列表的一项：grade 为组织层级（如 "ORG_DiKuai"），code 为编码。
 */
public class CenterStoreAdderssBean {
    private String code;
    private String grade;
    private String name;

    public String getCode() {
        return code;
    }

    public String getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }
}
