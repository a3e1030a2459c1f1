/*
 * The response's value is a list of levels, each pairing a display name with a checkLevel code
 * kept as a string. value is null when the key is missing.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 检查层级接口（reportController/check/level）的返回。
 */
public class AuditLevelBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String name;
        private String checkLevel;

        public String getName() {
            return name;
        }

        public String getCheckLevel() {
            return checkLevel;
        }
    }
}
