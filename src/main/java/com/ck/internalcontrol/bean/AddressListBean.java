/*
 * A read-only pair of id and name; with no setters or constructor, only deserialization can fill
 * it.
 */
package com.ck.internalcontrol.bean;

/**
 * 省市区列表的一项（getAddressList）。
 */
public class AddressListBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
