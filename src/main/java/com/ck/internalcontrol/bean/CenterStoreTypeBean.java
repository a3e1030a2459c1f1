/*
 * The outer class is empty and only scopes ValueBean, which is built in code from three strings.
 */
package com.ck.internalcontrol.bean;

/**
 * 中央仓库首页的功能入口：序号、名称。
 */
public class CenterStoreTypeBean {

    public static class ValueBean {
        private String id;
        private String name;
        private String type;

        /**
         * id and type are stored but have no getters, so only name can be read back.
         */
        public ValueBean(String id, String name, String type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }
    }
}
