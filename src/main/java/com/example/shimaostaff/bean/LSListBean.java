/*
 * Holds one page of work-order rows: a page number and a list of RowsBean, each a flat set of
 * string fields with plain getters and setters. Times, timeouts and states are all kept as
 * strings, so any date or numeric handling happens in the caller.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class LSListBean {
    /**
     * Primitive int, so an unset page reads 0.
     */
    private int page;
    /**
     * Stored by reference in setRows, and null until then.
     */
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * bxDkId and id are separate identifiers; nothing here links them.
         */
        private String bxDkId;
        /**
         * Starts with two capitals, so JavaBeans introspection on getCDeadlineTime reports the
         * property CDeadlineTime, which matches the field name exactly.
         */
        private String CDeadlineTime;
        /**
         * createTime is a String here, unlike the long createTime in GetPersonWorkByKeyBean rows,
         * so values cannot be compared numerically without parsing.
         */
        private String createTime;
        private String handle2User;
        private String id;
        private String orderNumber;
        private String serviceType;
        private String severity;
        private String state;
        private String taskId;
        /**
         * A String rather than a boolean or number; callers decide how to interpret its text.
         */
        private String workOrderTimeout;

        public String getBxDkId() {
            return bxDkId;
        }

        public void setBxDkId(String bxDkId) {
            this.bxDkId = bxDkId;
        }

        public String getCDeadlineTime() {
            return CDeadlineTime;
        }

        public void setCDeadlineTime(String CDeadlineTime) {
            this.CDeadlineTime = CDeadlineTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHandle2User() {
            return handle2User;
        }

        public void setHandle2User(String handle2User) {
            this.handle2User = handle2User;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getWorkOrderTimeout() {
            return workOrderTimeout;
        }

        public void setWorkOrderTimeout(String workOrderTimeout) {
            this.workOrderTimeout = workOrderTimeout;
        }
    }
}
