package com.example.shimaostaff.bean;

import java.util.List;

public class GetRepairTypeMapListBean {
    private List<IndoorBean> indoor;
    private List<OutdoorBean> outdoor;

    public List<IndoorBean> getIndoor() {
        return indoor;
    }

    public List<OutdoorBean> getOutdoor() {
        return outdoor;
    }

    public static class IndoorBean {
        private List<ChildrenBeanX> children;
        private String dataKey;
        private String dataName;
        private ExpandBean expand;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public String getDataKey() {
            return dataKey;
        }

        public String getDataName() {
            return dataName;
        }

        public ExpandBean getExpand() {
            return expand;
        }

        public static class ChildrenBeanX {
            private List<GetRepairTypeMapListBean.IndoorBean.ChildrenBeanX> children;
            private String dataKey;
            private String dataName;

            public List<GetRepairTypeMapListBean.IndoorBean.ChildrenBeanX> getChildren() {
                return children;
            }

            public String getDataKey() {
                return dataKey;
            }

            public String getDataName() {
                return dataName;
            }
        }

        public static class ExpandBean {
            private MajorLineBean majorLine;

            public MajorLineBean getMajorLine() {
                return majorLine;
            }

            public static class MajorLineBean {
                private String key;
                private String name;

                public String getKey() {
                    return key;
                }

                public String getName() {
                    return name;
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

        public String getDataKey() {
            return dataKey;
        }

        public String getDataName() {
            return dataName;
        }

        public ExpandBean getExpand() {
            return expand;
        }

        public static class ChildrenBean {
            private List<GetRepairTypeMapListBean.OutdoorBean.ChildrenBean> children;
            private String dataKey;
            private String dataName;

            public List<GetRepairTypeMapListBean.OutdoorBean.ChildrenBean> getChildren() {
                return children;
            }

            public String getDataKey() {
                return dataKey;
            }

            public String getDataName() {
                return dataName;
            }
        }

        public static class ExpandBean {
            private MajorLineBean majorLine;

            public MajorLineBean getMajorLine() {
                return majorLine;
            }

            public static class MajorLineBean {
                private String key;
                private String name;

                public String getKey() {
                    return key;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
