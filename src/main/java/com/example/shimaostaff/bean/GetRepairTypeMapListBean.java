/*
 * Models two repair-type trees, indoor and outdoor, each a list of top-level nodes. NodeBean<C>
 * supplies key, name and a children list of type C. TopBean adds an ExpandBean that holds one
 * MajorLineBean. IndoorBean and OutdoorBean fix C to a child type that itself extends NodeBean of
 * its own type, so children nest to any depth while only the top level carries expand.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class GetRepairTypeMapListBean {
    /**
     * indoor and outdoor are independent lists, each null until its setter runs.
     */
    private List<IndoorBean> indoor;
    private List<OutdoorBean> outdoor;

    public List<IndoorBean> getIndoor() {
        return indoor;
    }

    public void setIndoor(List<IndoorBean> indoor) {
        this.indoor = indoor;
    }

    public List<OutdoorBean> getOutdoor() {
        return outdoor;
    }

    public void setOutdoor(List<OutdoorBean> outdoor) {
        this.outdoor = outdoor;
    }

    /**
     * 报修类型树的一个节点：键、名称和下一级；C 是下一级节点的类型。
     */
    public static class NodeBean<C> {
        private List<C> children;
        private String dataKey;
        private String dataName;

        public List<C> getChildren() {
            return children;
        }

        public void setChildren(List<C> children) {
            this.children = children;
        }

        public String getDataKey() {
            return dataKey;
        }

        public void setDataKey(String dataKey) {
            this.dataKey = dataKey;
        }

        public String getDataName() {
            return dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }
    }

    /**
     * 一级类型（户内、户外相同）：另带所属条线。
     */
    public static class TopBean<C> extends NodeBean<C> {
        private ExpandBean expand;

        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }
    }

    public static class ExpandBean {
        private MajorLineBean majorLine;

        public MajorLineBean getMajorLine() {
            return majorLine;
        }

        public void setMajorLine(MajorLineBean majorLine) {
            this.majorLine = majorLine;
        }

        public static class MajorLineBean {
            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * C is fixed in the extends clause, so reflection through getGenericSuperclass can recover
     * ChildrenBeanX as the element type of children despite type erasure.
     */
    public static class IndoorBean extends TopBean<IndoorBean.ChildrenBeanX> {
        /**
         * Self-referencing bound: the children of a ChildrenBeanX are ChildrenBeanX, which allows
         * unbounded depth. Any recursion over it must stop on null or empty children.
         */
        public static class ChildrenBeanX extends NodeBean<ChildrenBeanX> {
        }
    }

    public static class OutdoorBean extends TopBean<OutdoorBean.ChildrenBean> {
        public static class ChildrenBean extends NodeBean<ChildrenBean> {
        }
    }
}
