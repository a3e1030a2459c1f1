/*
 * Holds one page of a list result: the numbers total, page and pageSize, plus a list of RowsBean
 * records. Each record is a flat set of values reached only through getters and setters. Nothing
 * here checks, converts or computes anything: every setter stores its argument unchanged and every
 * getter returns the stored value. Unset int and long fields read as 0, and unset String and List
 * fields read as null, so a caller cannot tell a missing number from a real zero.
 */
package com.example.shimaostaff.ckaddpage.bean;

import java.util.List;

public class MonitorAlarmSheepListBean {

    /**
     * total, page and pageSize are independent values; nothing here ties total to the size of rows
     * or checks that page and pageSize are positive.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Stays null until setRows is called, so code that iterates rows must handle null as well as
     * an empty list.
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

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared static, so a RowsBean can be created on its own without an enclosing
     * MonitorAlarmSheepListBean instance.
     */
    public static class RowsBean {

        /**
         * Every String field starts as null, and no setter restricts its text, so values such as
         * HAS_LEVEL2_NODE hold whatever string was last set.
         */
        private String HAS_LEVEL2_NODE;
        private String REF_ID_;
        /**
         * F_CREATE_TIME, row_version, ROW_TIME and F_OVERTIME_DATE are long rather than int, so
         * values above the int limit of 2147483647 are kept intact.
         */
        private long F_CREATE_TIME;
        private String F_DIVIDE_ID;
        private String F_DIVIDE_CODE;
        private String PROC_INST_ID_;
        private String AssigneeName;
        private String AssigneeId;
        private String F_TX_ID;
        private String ID_;
        private String F_EVENT_LOCATION;
        private String F_DIVIDE_NAME;
        private String F_ORDER_NO;
        private String F_EVENT_TYPE;
        private String F_EVENT_LEVEL;
        private String F_EVENT_DESCRIPTION;
        private String F_TX_NAME;
        private long row_version;
        private long ROW_TIME;
        private String taskId;
        private String F_EVENT_CLASSIFICATION;
        /**
         * F_EXT_STATUS and F_OT_STATUS are plain ints with no range check; an unset one reads as
         * 0.
         */
        private int F_EXT_STATUS;
        private int F_OT_STATUS;
        private String F_PROJECT_ID;
        private String F_PROJECT_NAME;
        private String F_EVENT_NAME;
        private long F_OVERTIME_DATE;
        private String F_WORK_ORDER_STATUS;

        public long getF_OVERTIME_DATE() {
            return F_OVERTIME_DATE;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment reaches the field. Renaming the parameter to exactly match the field would
         * turn this into a self-assignment unless this. is added.
         */
        public void setF_OVERTIME_DATE(long f_OVERTIME_DATE) {
            F_OVERTIME_DATE = f_OVERTIME_DATE;
        }

        public int getF_OT_STATUS() {
            return F_OT_STATUS;
        }

        public void setF_OT_STATUS(int f_OT_STATUS) {
            F_OT_STATUS = f_OT_STATUS;
        }

        public String getF_WORK_ORDER_STATUS() {
            return F_WORK_ORDER_STATUS;
        }

        public void setF_WORK_ORDER_STATUS(String f_WORK_ORDER_STATUS) {
            F_WORK_ORDER_STATUS = f_WORK_ORDER_STATUS;
        }

        public String getF_PROJECT_ID() {
            return F_PROJECT_ID;
        }

        public void setF_PROJECT_ID(String f_PROJECT_ID) {
            F_PROJECT_ID = f_PROJECT_ID;
        }

        public String getF_EVENT_NAME() {
            return F_EVENT_NAME;
        }

        public void setF_EVENT_NAME(String f_EVENT_NAME) {
            F_EVENT_NAME = f_EVENT_NAME;
        }

        public String getF_PROJECT_NAME() {
            return F_PROJECT_NAME;
        }

        public void setF_PROJECT_NAME(String f_PROJECT_NAME) {
            F_PROJECT_NAME = f_PROJECT_NAME;
        }

        public String getAssigneeId() {
            return AssigneeId;
        }

        public void setAssigneeId(String assigneeId) {
            AssigneeId = assigneeId;
        }

        public String getHAS_LEVEL2_NODE() {
            return HAS_LEVEL2_NODE;
        }

        /**
         * Here the parameter has exactly the field's name, so the this. qualifier is what makes
         * the assignment reach the field instead of the parameter.
         */
        public void setHAS_LEVEL2_NODE(String HAS_LEVEL2_NODE) {
            this.HAS_LEVEL2_NODE = HAS_LEVEL2_NODE;
        }

        public String getREF_ID_() {
            return REF_ID_;
        }

        public void setREF_ID_(String REF_ID_) {
            this.REF_ID_ = REF_ID_;
        }

        public long getF_CREATE_TIME() {
            return F_CREATE_TIME;
        }

        public void setF_CREATE_TIME(long F_CREATE_TIME) {
            this.F_CREATE_TIME = F_CREATE_TIME;
        }

        public String getF_DIVIDE_ID() {
            return F_DIVIDE_ID;
        }

        public void setF_DIVIDE_ID(String F_DIVIDE_ID) {
            this.F_DIVIDE_ID = F_DIVIDE_ID;
        }

        public String getF_DIVIDE_CODE() {
            return F_DIVIDE_CODE;
        }

        public void setF_DIVIDE_CODE(String F_DIVIDE_CODE) {
            this.F_DIVIDE_CODE = F_DIVIDE_CODE;
        }

        public String getPROC_INST_ID_() {
            return PROC_INST_ID_;
        }

        public void setPROC_INST_ID_(String PROC_INST_ID_) {
            this.PROC_INST_ID_ = PROC_INST_ID_;
        }

        public String getAssigneeName() {
            return AssigneeName;
        }

        public void setAssigneeName(String AssigneeName) {
            this.AssigneeName = AssigneeName;
        }

        public String getF_TX_ID() {
            return F_TX_ID;
        }

        public void setF_TX_ID(String F_TX_ID) {
            this.F_TX_ID = F_TX_ID;
        }

        public String getID_() {
            return ID_;
        }

        public void setID_(String ID_) {
            this.ID_ = ID_;
        }

        public String getF_EVENT_LOCATION() {
            return F_EVENT_LOCATION;
        }

        public void setF_EVENT_LOCATION(String F_EVENT_LOCATION) {
            this.F_EVENT_LOCATION = F_EVENT_LOCATION;
        }

        public String getF_DIVIDE_NAME() {
            return F_DIVIDE_NAME;
        }

        public void setF_DIVIDE_NAME(String F_DIVIDE_NAME) {
            this.F_DIVIDE_NAME = F_DIVIDE_NAME;
        }

        public String getF_EVENT_TYPE() {
            return F_EVENT_TYPE;
        }

        public void setF_EVENT_TYPE(String F_EVENT_TYPE) {
            this.F_EVENT_TYPE = F_EVENT_TYPE;
        }

        public String getF_EVENT_LEVEL() {
            return F_EVENT_LEVEL;
        }

        public void setF_EVENT_LEVEL(String F_EVENT_LEVEL) {
            this.F_EVENT_LEVEL = F_EVENT_LEVEL;
        }

        public String getF_EVENT_DESCRIPTION() {
            return F_EVENT_DESCRIPTION;
        }

        public void setF_EVENT_DESCRIPTION(String F_EVENT_DESCRIPTION) {
            this.F_EVENT_DESCRIPTION = F_EVENT_DESCRIPTION;
        }

        public String getF_TX_NAME() {
            return F_TX_NAME;
        }

        public void setF_TX_NAME(String F_TX_NAME) {
            this.F_TX_NAME = F_TX_NAME;
        }

        public long getROW_TIME() {
            return ROW_TIME;
        }

        public void setROW_TIME(long ROW_TIME) {
            this.ROW_TIME = ROW_TIME;
        }

        /**
         * The accessor pair capitalises the first letter (getRow_version, setRow_version) while
         * the field name itself stays lowercase.
         */
        public long getRow_version() {
            return row_version;
        }

        public void setRow_version(long row_version) {
            this.row_version = row_version;
        }

        public String getF_ORDER_NO() {
            return F_ORDER_NO;
        }

        public void setF_ORDER_NO(String F_ORDER_NO) {
            this.F_ORDER_NO = F_ORDER_NO;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getF_EVENT_CLASSIFICATION() {
            return F_EVENT_CLASSIFICATION;
        }

        public void setF_EVENT_CLASSIFICATION(String f_EVENT_CLASSIFICATION) {
            F_EVENT_CLASSIFICATION = f_EVENT_CLASSIFICATION;
        }

        public int getF_EXT_STATUS() {
            return F_EXT_STATUS;
        }

        public void setF_EXT_STATUS(int f_EXT_STATUS) {
            F_EXT_STATUS = f_EXT_STATUS;
        }
    }
}
