/*
 * Models a three-level option tree: ValueBean options hold ContentBeanX children, which hold
 * ContentBean grandchildren, and every node has a name, a value and a flag. Only the two upper
 * levels have setFlag, so selection can be changed in place there, while the deepest level keeps
 * its parsed flag. Values are Integer at the top and String below.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 一组筛选项：desc 为组名，value 为选项；flag 标记当前选中项。
 * 检查类型的选项下 content 为轮次号，轮次号下 content 为轮次状态。
 */
public class QueryRetrunBean {
    private String desc;
    private List<ValueBean> value;

    public String getDesc() {
        return desc;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String name;
        /**
         * Integer, so null is possible; check before unboxing.
         */
        private Integer value;
        private boolean flag;
        private List<ContentBeanX> content;

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        public boolean isFlag() {
            return flag;
        }

        /**
         * Changes this option only; unflagging the siblings is left to the caller, otherwise
         * several options stay flagged at once.
         */
        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<ContentBeanX> getContent() {
            return content;
        }

        public static class ContentBeanX {
            private String name;
            private String value;
            private boolean flag;
            private List<ContentBean> content;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isFlag() {
                return flag;
            }

            /**
             * Same rule as the upper setFlag: siblings are not touched.
             */
            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private String name;
                private String value;
                private boolean flag;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public boolean isFlag() {
                    return flag;
                }
            }
        }
    }
}
