/*
 * Holds one page of inspection list results: value wraps the page number and the rows, and each
 * row carries the order number, resource, location, status and process ids of one work order.
 * Field names follow the data keys as they stand, so F_CREATE_TIME (a long) and fCreateTime (a
 * String) are separate fields. Some fields have only getters, some only setters, and the row flags
 * download and formType have both.
 */
package com.example.shimaostaff.ProjectPolling;

import java.util.List;

public class PollingListBean {
    /**
     * Null until populated; callers must check it before calling getRows.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    /**
     * One list row. When nothing sets them, the Strings stay null, the two booleans stay false and
     * the two longs stay 0.
     */
    public static class RowsBean {
        private String auditor_name_;
        private String CLOCK_SEQUENCE;
        private String fCreateTime;
        private String fDeadLineTime;
        private String F_LOCATION;
        private String F_ORDER_NO;
        private String F_RES_NAME;
        private String F_STATUS;
        private String F_TX_CODE;
        private String F_TX_NAME;
        private String F_WP_NAME;
        private String parentInstId;
        private String proInsId;
        private String taskId;
        private String time1;
        private String time2;
        /**
         * download and formType are plain booleans with setters, so code holding a row can change
         * them after the row is read.
         */
        private boolean download;
        private boolean formType;
        /**
         * createTime and F_CREATE_TIME have setters but no getters, so their values cannot be read
         * back through this class.
         */
        private long createTime;
        private long F_CREATE_TIME;
        /**
         * F_RES_ID and ID_ can likewise only be written, through their setters.
         */
        private String F_RES_ID;
        private String ID_;

        public String getAuditor_name_() {
            return auditor_name_;
        }

        public void setAuditor_name_(String auditor_name_) {
            this.auditor_name_ = auditor_name_;
        }

        public String getCLOCK_SEQUENCE() {
            return CLOCK_SEQUENCE;
        }

        /**
         * Returns the String fCreateTime, not the long F_CREATE_TIME.
         */
        public String getFCreateTime() {
            return fCreateTime;
        }

        public String getFDeadLineTime() {
            return fDeadLineTime;
        }

        public String getF_LOCATION() {
            return F_LOCATION;
        }

        public void setF_LOCATION(String F_LOCATION) {
            this.F_LOCATION = F_LOCATION;
        }

        public String getF_ORDER_NO() {
            return F_ORDER_NO;
        }

        public void setF_ORDER_NO(String F_ORDER_NO) {
            this.F_ORDER_NO = F_ORDER_NO;
        }

        public String getF_RES_NAME() {
            return F_RES_NAME;
        }

        public void setF_RES_NAME(String F_RES_NAME) {
            this.F_RES_NAME = F_RES_NAME;
        }

        public String getF_STATUS() {
            return F_STATUS;
        }

        public void setF_STATUS(String F_STATUS) {
            this.F_STATUS = F_STATUS;
        }

        public String getF_TX_CODE() {
            return F_TX_CODE;
        }

        public void setF_TX_CODE(String F_TX_CODE) {
            this.F_TX_CODE = F_TX_CODE;
        }

        public String getF_TX_NAME() {
            return F_TX_NAME;
        }

        public String getF_WP_NAME() {
            return F_WP_NAME;
        }

        public void setF_WP_NAME(String F_WP_NAME) {
            this.F_WP_NAME = F_WP_NAME;
        }

        public String getParentInstId() {
            return parentInstId;
        }

        public void setParentInstId(String parentInstId) {
            this.parentInstId = parentInstId;
        }

        public String getProInsId() {
            return proInsId;
        }

        public void setProInsId(String proInsId) {
            this.proInsId = proInsId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public boolean isDownload() {
            return download;
        }

        public void setDownload(boolean download) {
            this.download = download;
        }

        public boolean isFormType() {
            return formType;
        }

        public void setFormType(boolean formType) {
            this.formType = formType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setF_CREATE_TIME(long F_CREATE_TIME) {
            this.F_CREATE_TIME = F_CREATE_TIME;
        }

        public void setF_RES_ID(String F_RES_ID) {
            this.F_RES_ID = F_RES_ID;
        }

        public void setID_(String ID_) {
            this.ID_ = ID_;
        }
    }

    /**
     * Page wrapper: page defaults to 0 and rows to null when they are absent.
     */
    public static class ValueBean {
        private int page;
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }
}
