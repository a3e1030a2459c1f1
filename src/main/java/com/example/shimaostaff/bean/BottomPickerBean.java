/*
 * Pairs one string, data, with a list of strings; the getter returns the stored list itself, so
 * edits made through it change this bean.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class BottomPickerBean {
    private String data;
    private List<String> dataList;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
