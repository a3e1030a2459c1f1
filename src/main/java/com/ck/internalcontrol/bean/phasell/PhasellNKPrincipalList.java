/*
 * One functional dimension of a project, read-only once parsed; status is an int, so a missing
 * value also reads as 0.
 */
package com.ck.internalcontrol.bean.phasell;

/**
 * 项目的职能维度（getProjectDimensions 列表的一项），status 0 为未完成。
 */
public class PhasellNKPrincipalList {
    private String functionDimId;
    private String functionDimName;
    private int status;

    public String getFunctionDimId() {
        return functionDimId;
    }

    public String getFunctionDimName() {
        return functionDimName;
    }

    public int getStatus() {
        return status;
    }
}
