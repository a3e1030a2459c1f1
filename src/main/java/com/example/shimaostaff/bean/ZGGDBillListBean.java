/*
 * Holds one page of list rows behind getters and setters: total, page and pageSize are paging
 * counters, and rows carries the entries. Each RowsBean keeps its values as strings except one
 * long. It includes two deadline fields whose names differ only in the case of one letter, so the
 * accessor chosen decides which one is read. No method here validates or converts any value.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ZGGDBillListBean {

    /**
     * Primitive ints read 0 when never set, so an absent counter and a real zero cannot be told
     * apart.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Null until set; getRows returns this same list rather than a copy.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of rows; apart from cdeadlineTime every field is a String, including times such as
     * zgTime, which are held as text with no parsing here.
     */
    public static class RowsBean {

        private String id;
        private String procInstId;
        private String orderNumber;
        private String bxDkId;
        private String bxDk;
        private String zgUser;
        private String distributionSource;
        private String serviceType;
        private String zgTime;
        private String zgContent;
        private String zgSeverity;
        private String handle1Post;
        private String handle2User;
        private String state;
        private String workOrderTimeout;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getBxDkId() {
            return bxDkId;
        }

        public void setBxDkId(String bxDkId) {
            this.bxDkId = bxDkId;
        }

        public String getBxDk() {
            return bxDk;
        }

        public void setBxDk(String bxDk) {
            this.bxDk = bxDk;
        }

        public String getZgUser() {
            return zgUser;
        }

        public void setZgUser(String zgUser) {
            this.zgUser = zgUser;
        }

        public String getDistributionSource() {
            return distributionSource;
        }

        public void setDistributionSource(String distributionSource) {
            this.distributionSource = distributionSource;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getZgTime() {
            return zgTime;
        }

        public void setZgTime(String zgTime) {
            this.zgTime = zgTime;
        }

        public String getZgContent() {
            return zgContent;
        }

        public void setZgContent(String zgContent) {
            this.zgContent = zgContent;
        }

        public String getZgSeverity() {
            return zgSeverity;
        }

        public void setZgSeverity(String zgSeverity) {
            this.zgSeverity = zgSeverity;
        }

        public String getHandle1Post() {
            return handle1Post;
        }

        public void setHandle1Post(String handle1Post) {
            this.handle1Post = handle1Post;
        }

        public String getHandle2User() {
            return handle2User;
        }

        public void setHandle2User(String handle2User) {
            this.handle2User = handle2User;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getWorkOrderTimeout() {
            return workOrderTimeout;
        }

        public void setWorkOrderTimeout(String workOrderTimeout) {
            this.workOrderTimeout = workOrderTimeout;
        }

        /**
         * Reads the String field cDeadlineTime, not the long cdeadlineTime below; Java treats the
         * two names as different because identifiers are case-sensitive.
         */
        public String getCDeadlineTime() {
            return cDeadlineTime;
        }

        public void setCDeadlineTime(String cDeadlineTime) {
            this.cDeadlineTime = cDeadlineTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * Declared after its accessors, which is legal since field order inside a class does not
         * affect access from methods.
         */
        private String taskId;

        /**
         * Reads the long field, which is 0 when never set; it is not kept in step with the String
         * field of the same name.
         */
        public long getCdeadlineTime() {
            return cdeadlineTime;
        }

        public void setCdeadlineTime(long cdeadlineTime) {
            this.cdeadlineTime = cdeadlineTime;
        }

        /**
         * The two deadline fields are independent: setting one through its setter leaves the other
         * unchanged.
         */
        private long cdeadlineTime;
        private String cDeadlineTime;
    }
}
