package com.example.shimaostaff.bean;

import java.util.List;

public class LSListBean {
    private int page;
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String bxDkId;
        private String CDeadlineTime;
        private String createTime;
        private String handle2User;
        private String id;
        private String orderNumber;
        private String serviceType;
        private String severity;
        private String state;
        private String taskId;
        private String workOrderTimeout;

        public String getBxDkId() {
            return bxDkId;
        }

        public String getCDeadlineTime() {
            return CDeadlineTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHandle2User() {
            return handle2User;
        }

        public String getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getSeverity() {
            return severity;
        }

        public String getState() {
            return state;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getWorkOrderTimeout() {
            return workOrderTimeout;
        }
    }
}
