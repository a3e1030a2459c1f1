/*
 * Models a three-level tree: DataBean holds ChildrenBean, which holds ChildrensBean leaves, and
 * every level has its own key and label. The depth is fixed by the types, so a fourth level in the
 * data has no field to land in.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 产品属性三级树（productAttr）：label 为名称，key 为值。
 */
public class CreateSaleNameListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String label;
        /**
         * Stays null rather than empty when never set, so each level needs a null check before
         * walking it.
         */
        private List<ChildrenBean> children;

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String key;
            private String label;
            /**
             * The innermost type has no children field, which ends the tree at three levels.
             */
            private List<ChildrensBean> children;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public List<ChildrensBean> getChildren() {
                return children;
            }

            public static class ChildrensBean {
                private String key;
                private String label;

                public String getKey() {
                    return key;
                }

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
