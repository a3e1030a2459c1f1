/*
 * Mutable pair of Strings with a default constructor, getters and setters; nothing checks that key
 * or name is non-null.
 */
package com.ck.internalcontrol.bean;

/**
 * 第三方检查类型（fastjson 解析，须有 setter）：key 为值，name 为显示名。
 */
public class DefaultTypeBean {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
