package com.example.shimaostaff.bean;

import java.util.List;

public class GetRepairTypeMapListBean {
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

    public static class IndoorBean {
        private List<ChildrenBeanX> children;
        private String dataKey;
        private String dataName;
        private ExpandBean expand;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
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

        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }

        public static class ChildrenBeanX {
            private List<ChildrenBeanX> children;
            private String dataKey;
            private String dataName;

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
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
    }

    public static class OutdoorBean {
        private List<ChildrenBean> children;
        private String dataKey;
        private String dataName;
        private ExpandBean expand;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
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

        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }

        public static class ChildrenBean {
            private List<ChildrenBean> children;
            private String dataKey;
            private String dataName;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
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
    }
}
