/*
 * A mutable list of warehouses, each with an id, code and name. Unlike the other response holders
 * here, every field has a setter as well as a getter.
 */
package com.ck.internalcontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库列表（branch/list；也用 fastjson 解析，故有 setter）。ValueBean 列表经 Intent 传递。
 */
public class CKListBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * A replaced list is stored by reference, with no copy made.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Being Serializable lets one chosen warehouse, or the whole list, go into an Intent. All
     * three fields are Strings, so no other type needs to be serializable.
     */
    public static class ValueBean implements Serializable {
        /**
         * branch_id and branch_bn are distinct values, and both are kept as strings.
         */
        private String branch_id;
        private String branch_bn;
        private String name;

        public String getBranch_id() {
            return branch_id;
        }

        public void setBranch_id(String branch_id) {
            this.branch_id = branch_id;
        }

        public String getBranch_bn() {
            return branch_bn;
        }

        public void setBranch_bn(String branch_bn) {
            this.branch_bn = branch_bn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
