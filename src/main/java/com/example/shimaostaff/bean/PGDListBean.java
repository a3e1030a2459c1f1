package com.example.shimaostaff.bean;

import java.util.List;

public class PGDListBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private int page;
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long F_CREATE_TIME;
            private String F_ENVIRMENT_TYPE2_NAME;
            private String F_LOCATION;
            private String F_ORDER_NO;
            private String F_PROC_NAME;
            private String F_STATUS;
            private String F_TX_CODE;
            private String F_TX_NAME;
            private String F_TYPE_NAME;
            private String ID_;
            private String is_smart;
            private String proInsId;
            private String subject;
            private String taskId;
            private String taskName;
            private String taskNodeId;

            public long getF_CREATE_TIME() {
                return F_CREATE_TIME;
            }

            public String getF_ENVIRMENT_TYPE2_NAME() {
                return F_ENVIRMENT_TYPE2_NAME;
            }

            public String getF_LOCATION() {
                return F_LOCATION;
            }

            public String getF_ORDER_NO() {
                return F_ORDER_NO;
            }

            public String getF_PROC_NAME() {
                return F_PROC_NAME;
            }

            public String getF_STATUS() {
                return F_STATUS;
            }

            public String getF_TX_CODE() {
                return F_TX_CODE;
            }

            public String getF_TX_NAME() {
                return F_TX_NAME;
            }

            public String getF_TYPE_NAME() {
                return F_TYPE_NAME;
            }

            public String getID_() {
                return ID_;
            }

            public String getIs_smart() {
                return is_smart;
            }

            public String getProInsId() {
                return proInsId;
            }

            public String getSubject() {
                return subject;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskNodeId() {
                return taskNodeId;
            }
        }
    }
}
