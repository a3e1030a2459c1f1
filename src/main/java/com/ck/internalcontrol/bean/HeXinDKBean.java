/*
 * Read-only list of plots under value, each with id, name and code as Strings; value stays null
 * when absent.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 核心地块列表（HeXin 接口）。
 */
public class HeXinDKBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String id;
        private String name;
        private String code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
