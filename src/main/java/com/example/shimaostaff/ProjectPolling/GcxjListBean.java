/*
 * Carries one page of the engineering inspection list as plain data: three paging counters and a
 * list of row records, each describing one inspection order through ids, names, statuses, times
 * and text fields. There is no logic. Every getter returns its field unchanged and every setter
 * overwrites it without checks, so object fields stay null and numeric fields stay 0 until
 * something sets them.
 */
package com.example.shimaostaff.ProjectPolling;

import java.util.List;

/**
 * 工程巡检列表
 */
public class GcxjListBean {

    /**
     * Stored exactly as given; the class neither derives one counter from another nor compares
     * them with the size of rows.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Null until setRows is called, so readers of getRows must handle null as well as an empty
     * list.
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
     * One inspection record. Most accessors are get or set followed by the field name, so
     * f_ORDER_NO pairs with getF_ORDER_NO and setF_ORDER_NO. The setters take an upper-case
     * parameter, which is a separate identifier from the lower-case field.
     */
    public static class RowsBean {
        private String f_ORDER_NO;
        private String f_PROJECT_NAME;
        /**
         * Ids and their display names come in pairs, such as f_DIVIDE_ID with f_DIVIDE_NAME. Each
         * is a separate string, and nothing here keeps a pair consistent.
         */
        private String f_DIVIDE_ID;
        private String f_DIVIDE_NAME;
        private String f_TX_ID;
        private String f_TX_NAME;
        private String f_RES_ID;
        private String f_RES_NAME;
        private String f_WP_ID;
        private String f_WP_NAME;
        private String f_WG_ID;
        private String f_WG_NAME;
        private String f_TIT_ID;
        private String f_TIT_NAME;
        private String f_OWNER_ID;
        /**
         * The trailing underscore is part of the name and carries over into getId_ and setId_;
         * ref_ID_ follows the same pattern.
         */
        private String id_;
        /**
         * These two are the only fields whose names start with an upper-case F, yet their
         * accessors have the same shape as the rest: getF_CREATE_TIME and getF_DEADLINE_TIME.
         */
        private String F_CREATE_TIME;
        private String F_DEADLINE_TIME;
        /**
         * Status values are plain strings; this class gives no meaning to any value and does not
         * limit them to a set.
         */
        private String f_EXT_STATUS;
        private String f_HANG_STATUS;
        private String f_LOCATION;
        private String f_OT_STATUS;
        /**
         * f_CONTENT and f_OPER_CONTENT are distinct text fields, and setting one never touches the
         * other.
         */
        private String f_CONTENT;
        private String f_OPER_CONTENT;
        /**
         * Held as one string; any splitting into several files is left to the code that reads it.
         */
        private String f_FILES;
        private String f_TX_CODE;
        /**
         * procInstId and taskId are independent strings; nothing here ties a task to its process
         * instance.
         */
        private String procInstId;
        private String f_STATUS;  // 巡检状态
        private String clockSequence;
        /**
         * The only numeric field. As a long it defaults to 0 rather than null, so an unset value
         * cannot be told apart from a real 0. It is not kept in step with the string field
         * F_CREATE_TIME.
         */
        private long createTime;
        private String taskId;
        /**
         * rowTime and rowVersion are strings like every field except createTime; no parsing or
         * comparison happens in this class.
         */
        private String rowTime;
        private String ref_ID_;
        private String rowVersion;

        /**
         * Declared apart from the block above but handled the same way: plain string fields with
         * one getter and one setter each.
         */
        private String f_PROCESS_ID;
        private String f_OWNER_NAME;
        private String f_PROCESS_NAME;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getClockSequence() {
            return clockSequence;
        }

        public void setClockSequence(String clockSequence) {
            this.clockSequence = clockSequence;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getRowTime() {
            return rowTime;
        }

        public void setRowTime(String rowTime) {
            this.rowTime = rowTime;
        }

        public String getRowVersion() {
            return rowVersion;
        }

        public void setRowVersion(String rowVersion) {
            this.rowVersion = rowVersion;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getRef_ID_() {
            return ref_ID_;
        }

        public void setRef_ID_(String ref_ID_) {
            this.ref_ID_ = ref_ID_;
        }

        public String getF_ORDER_NO() {
            return f_ORDER_NO;
        }

        public void setF_ORDER_NO(String F_ORDER_NO) {
            this.f_ORDER_NO = F_ORDER_NO;
        }

        public String getF_PROJECT_NAME() {
            return f_PROJECT_NAME;
        }

        public void setF_PROJECT_NAME(String F_PROJECT_NAME) {
            this.f_PROJECT_NAME = F_PROJECT_NAME;
        }

        public String getF_PROJECT_ID() {
            return f_PROJECT_ID;
        }

        public void setF_PROJECT_ID(String f_PROJECT_ID) {
            this.f_PROJECT_ID = f_PROJECT_ID;
        }

        /**
         * Declared after its own accessors, which Java allows; its position has no effect on
         * behaviour.
         */
        private String f_PROJECT_ID;

        public String getF_DIVIDE_ID() {
            return f_DIVIDE_ID;
        }

        public void setF_DIVIDE_ID(String F_DIVIDE_ID) {
            this.f_DIVIDE_ID = F_DIVIDE_ID;
        }

        public String getF_DIVIDE_NAME() {
            return f_DIVIDE_NAME;
        }

        public void setF_DIVIDE_NAME(String F_DIVIDE_NAME) {
            this.f_DIVIDE_NAME = F_DIVIDE_NAME;
        }

        public String getF_TX_ID() {
            return f_TX_ID;
        }

        public void setF_TX_ID(String F_TX_ID) {
            this.f_TX_ID = F_TX_ID;
        }

        public String getF_TX_NAME() {
            return f_TX_NAME;
        }

        public void setF_TX_NAME(String F_TX_NAME) {
            this.f_TX_NAME = F_TX_NAME;
        }

        public String getF_RES_ID() {
            return f_RES_ID;
        }

        public void setF_RES_ID(String F_RES_ID) {
            this.f_RES_ID = F_RES_ID;
        }

        public String getF_RES_NAME() {
            return f_RES_NAME;
        }

        public void setF_RES_NAME(String F_RES_NAME) {
            this.f_RES_NAME = F_RES_NAME;
        }

        public String getF_WP_ID() {
            return f_WP_ID;
        }

        public void setF_WP_ID(String F_WP_ID) {
            this.f_WP_ID = F_WP_ID;
        }

        public String getF_WP_NAME() {
            return f_WP_NAME;
        }

        public void setF_WP_NAME(String F_WP_NAME) {
            this.f_WP_NAME = F_WP_NAME;
        }

        public String getF_WG_ID() {
            return f_WG_ID;
        }

        public void setF_WG_ID(String F_WG_ID) {
            this.f_WG_ID = F_WG_ID;
        }

        public String getF_WG_NAME() {
            return f_WG_NAME;
        }

        public void setF_WG_NAME(String F_WG_NAME) {
            this.f_WG_NAME = F_WG_NAME;
        }

        public String getF_TIT_ID() {
            return f_TIT_ID;
        }

        public void setF_TIT_ID(String F_TIT_ID) {
            this.f_TIT_ID = F_TIT_ID;
        }

        public String getF_TIT_NAME() {
            return f_TIT_NAME;
        }

        public void setF_TIT_NAME(String F_TIT_NAME) {
            this.f_TIT_NAME = F_TIT_NAME;
        }

        public String getF_OWNER_ID() {
            return f_OWNER_ID;
        }

        public void setF_OWNER_ID(String F_OWNER_ID) {
            this.f_OWNER_ID = F_OWNER_ID;
        }

        public String getId_() {
            return id_;
        }

        public void setId_(String id_) {
            this.id_ = id_;
        }

        public String getF_CREATE_TIME() {
            return F_CREATE_TIME;
        }

        public void setF_CREATE_TIME(String F_CREATE_TIME) {
            this.F_CREATE_TIME = F_CREATE_TIME;
        }

        public String getF_DEADLINE_TIME() {
            return F_DEADLINE_TIME;
        }

        public void setF_DEADLINE_TIME(String F_DEADLINE_TIME) {
            this.F_DEADLINE_TIME = F_DEADLINE_TIME;
        }

        public String getF_EXT_STATUS() {
            return f_EXT_STATUS;
        }

        public void setF_EXT_STATUS(String F_EXT_STATUS) {
            this.f_EXT_STATUS = F_EXT_STATUS;
        }

        public String getF_HANG_STATUS() {
            return f_HANG_STATUS;
        }

        public void setF_HANG_STATUS(String F_HANG_STATUS) {
            this.f_HANG_STATUS = F_HANG_STATUS;
        }

        public String getF_PROCESS_ID(){
            return f_PROCESS_ID;
        }

        public void setF_PROCESS_ID(String F_PROCESS_ID){
            this.f_PROCESS_ID=F_PROCESS_ID;
        }

        public String getF_OWNER_NAME(){
            return f_OWNER_NAME;
        }
        public void setF_OWNER_NAME(String F_OWNER_NAME){
            this.f_OWNER_NAME=F_OWNER_NAME;
        }

        public String getF_STATUS(){
            return f_STATUS;
        }
        public void setF_STATUS(String F_STATUS){
            this.f_STATUS=F_STATUS;
        }

        public String getF_LOCATION() {
            return f_LOCATION;
        }

        public void setF_LOCATION(String F_LOCATION) {
            this.f_LOCATION = F_LOCATION;
        }

        public String getF_PROCESS_NAME() {
            return f_PROCESS_NAME;
        }

        public void setF_PROCESS_NAME(String F_PROCESS_NAME) {
            this.f_PROCESS_NAME = F_PROCESS_NAME;
        }
        public String getF_OT_STATUS() {
            return f_OT_STATUS;
        }

        public void setF_OT_STATUS(String F_OT_STATUS) {
            this.f_OT_STATUS = F_OT_STATUS;
        }

        public String getF_CONTENT() {
            return f_CONTENT;
        }

        public void setF_CONTENT(String F_CONTENT) {
            this.f_CONTENT = F_CONTENT;
        }

        public String getF_OPER_CONTENT() {
            return f_OPER_CONTENT;
        }

        public void setF_OPER_CONTENT(String F_OPER_CONTENT) {
            this.f_OPER_CONTENT = F_OPER_CONTENT;
        }

        public String getF_FILES() {
            return f_FILES;
        }

        public void setF_FILES(String F_FILES) {
            this.f_FILES = F_FILES;
        }

        public String getF_TX_CODE() {
            return f_TX_CODE;
        }

        public void setF_TX_CODE(String F_TX_CODE) {
            this.f_TX_CODE = F_TX_CODE;
        }
    }
}
