/*
 * Immutable month-choice item: the constructor fixes year, month and the selected flag, and only
 * getters follow.
 */
package com.example.shimaostaff.bean;

/**
 * 满意度月份选择的一项：年、月，isFaly 为是否选中。
 */
public class Myd_TimeBean {
    private String year;
    private String month;
    private boolean isFaly;

    /**
     * Stores year and month as the given text, unparsed and unchecked for null.
     */
    public Myd_TimeBean(String year, String month, boolean isFaly) {
        this.year = year;
        this.month = month;
        this.isFaly = isFaly;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public boolean isFaly() {
        return isFaly;
    }
}
