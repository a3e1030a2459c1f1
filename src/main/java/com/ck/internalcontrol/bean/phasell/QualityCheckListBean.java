/*
 * Read-only entry of three strings; grade is text, so levels are compared with equals, not
 * numerically.
 */
package com.ck.internalcontrol.bean.phasell;

/**
 * 质检的地块/项目（getUserListMerge 列表的一项），grade 为组织层级。
 */
public class QualityCheckListBean {
    private String id;
    private String name;
    private String grade;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }
}
