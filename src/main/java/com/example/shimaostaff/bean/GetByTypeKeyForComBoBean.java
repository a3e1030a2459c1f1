/*
 * Two-level key/name tree: the outer bean carries a children list of ChildrenBean, and
 * ChildrenBean has no children field, so depth stops at two.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class GetByTypeKeyForComBoBean {
    /**
     * Null until setChildren is called. The list is stored by reference, with no copy and no check
     * for duplicate keys.
     */
    private List<ChildrenBean> children;
    private String key;
    private String name;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same structure as GetLineAndTypeBean.ChildrenBean but a separate type, so a list of one
     * cannot be assigned to a list of the other.
     */
    public static class ChildrenBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
