package com.example.shimaostaff.bean;

import java.util.List;

public class MenuListBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private List<MenuListBean.ValueBean.ChildrenBeanXX> children;

        public List<MenuListBean.ValueBean.ChildrenBeanXX> getChildren() {
            return children;
        }

        public static class ChildrenBeanXX {
            private String alias;
            private List<ChildrenBeanX> children;
            private String name;

            public String getAlias() {
                return alias;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public String getName() {
                return name;
            }

            public static class ChildrenBeanX {
                private String alias;
                private List<ChildrenBean> children;
                private String name;

                public String getAlias() {
                    return alias;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public String getName() {
                    return name;
                }

                public static class ChildrenBean {
                    private String alias;
                    private String name;

                    public String getAlias() {
                        return alias;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
