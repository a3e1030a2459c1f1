/*
 * id can be set but has no getter, so only name is read back; both start null.
 */
package com.ck.internalcontrol.bean;

/**
 * 三级联动选择里的一项（由 CreateSaleNameListBean 转来）。
 */
public class YouzanListBean {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
