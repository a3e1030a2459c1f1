/*
 * Models a fixed-depth menu tree as nested static classes: a root list of ValueBean, each holding
 * ChildrenBeanXX groups, which hold ChildrenBeanX entries, which hold ChildrenBean leaves. Every
 * level below the root carries an alias and a name, and only the leaf type has no children list.
 * Reading a leaf name takes four index steps, for example
 * getValue().get(0).getChildren().get(0).getChildren().get(0).getChildren().get(0).getName().
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class MenuListBean {
    /**
     * Null until setValue is called; code walking the tree must check each level, since any
     * children list may also be null.
     */
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * The top level has no alias or name of its own; it only groups ChildrenBeanXX entries.
     */
    public static class ValueBean {
        private List<ChildrenBeanXX> children;

        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanXX> children) {
            this.children = children;
        }

        public static class ChildrenBeanXX {
            private String alias;
            private List<ChildrenBeanX> children;
            private String name;

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Same alias, name and children shape as its parent type, but typed to ChildrenBean so
             * the tree stops one level further down.
             */
            public static class ChildrenBeanX {
                private String alias;
                private List<ChildrenBean> children;
                private String name;

                public String getAlias() {
                    return alias;
                }

                public void setAlias(String alias) {
                    this.alias = alias;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Leaf level: it has no children field, so the tree cannot go deeper than this.
                 */
                public static class ChildrenBean {
                    private String alias;
                    private String name;

                    public String getAlias() {
                        return alias;
                    }

                    public void setAlias(String alias) {
                        this.alias = alias;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
