/*
 * Immutable: both strings are set once in the constructor and never change. Null is stored as
 * given.
 */
package com.example.shimaostaff.ckaddpage.pos;

/**
 * 一个网格的户数统计：欠费户数与总户数
 */
public class GridOwnNumBean {
    private String oweNum;
    private String userNum;

    public GridOwnNumBean(String oweNum, String userNum) {
        this.oweNum = oweNum;
        this.userNum = userNum;
    }

    public String getOweNum() {
        return oweNum;
    }

    public String getUserNum() {
        return userNum;
    }
}
