/*
 * Two-level entry: value items hold children, and ChildrenBean nests itself, so the tree below the
 * first level can have any depth.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 当前用户的菜单树（getUserMenuType），只读别名。
 */
public class UserMenuBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String alias;
            /**
             * Self-referencing list; walking it needs recursion or a stack, and each level's list
             * may be null.
             */
            private List<ChildrenBean> children;

            public String getAlias() {
                return alias;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }
    }
}
