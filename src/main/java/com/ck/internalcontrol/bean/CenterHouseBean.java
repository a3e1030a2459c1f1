/*
 * An immutable row. The one-argument constructor leaves selectNum at 0, so a zero count and an
 * unset count look the same.
 */
package com.ck.internalcontrol.bean;

/**
 * 审批列表里的一行：仓库名和选中数量。
 */
public class CenterHouseBean {
    private String name;
    private int selectNum;

    public CenterHouseBean(String name) {
        this.name = name;
    }

    public CenterHouseBean(String name, int selectNum) {
        this.name = name;
        this.selectNum = selectNum;
    }

    public String getName() {
        return name;
    }

    public int getSelectNum() {
        return selectNum;
    }
}
