/*
 * Models one page of rows from a paged list: total, page and pageSize describe the page, and rows
 * holds its entries as RowsBean objects. Each row is a flat set of string and long fields with
 * plain accessors whose names keep the f_ prefixes as they stand. Creation and deadline times
 * exist twice: as long fields that the getters read, and as upper-case String fields that String
 * overloads of the setters write. Which overload runs therefore decides what a later getter
 * returns.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class GDLB_JHGDListBean {

    /**
     * total, page and pageSize are primitive ints, so unset values read 0. A page count such as
     * total divided by pageSize must guard against pageSize being 0.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * getRows returns null until setRows runs, so check for null before iterating.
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

    public static class RowsBean {

        private String f_PROJECT_ID;
        private String f_STATUS;
        private String f_WG_NAME;
        private String f_WP_ID;
        private String f_RES_NAME;
        private String f_TX_ID;
        private String f_OWNER_ID;
        /**
         * Held as a long that defaults to 0 when never set; the String overload of
         * setF_CREATE_TIME does not touch this field.
         */
        private long f_CREATE_TIME;
        private String f_DIVIDE_ID;
        private String f_WP_NAME;
        private String f_LOCATION;
        private String f_PROJECT_NAME;
        private String f_RES_ID;
        private String f_ORDER_NO;
        private String f_EXT_STATUS;
        private String f_OT_STATUS;
        private String f_DIVIDE_NAME;
        private String f_OPER_CONTENT;
        /**
         * Same rule as f_CREATE_TIME: a long, 0 by default, and left alone by the String overload
         * of setF_DEADLINE_TIME.
         */
        private long f_DEADLINE_TIME;
        private String f_WG_ID;
        private String f_TX_NAME;
        private String f_TX_CODE;
        private String f_PROCESS_NAME;
        private String id_;
        private String taskNodeId;

        public String getTaskNodeId() {
            return taskNodeId;
        }

        public void setTaskNodeId(String taskNodeId) {
            this.taskNodeId = taskNodeId;
        }

        /**
         * These two String fields differ from f_CREATE_TIME and f_DEADLINE_TIME only in the case
         * of the first letter, so Java treats them as separate fields. The String overloads of the
         * setters below fill them.
         */
        private String F_CREATE_TIME;
        private String F_DEADLINE_TIME;

        public String getF_TX_CODE() {
            return f_TX_CODE;
        }

        public String getF_PROCESS_NAME() {
            return f_PROCESS_NAME;
        }

        public void setF_PROCESS_NAME(String f_PROCESS_NAME) {
            this.f_PROCESS_NAME = f_PROCESS_NAME;
        }

        public void setF_TX_CODE(String f_TX_CODE) {
            this.f_TX_CODE = f_TX_CODE;
        }

        public String getF_PROJECT_ID() {
            return f_PROJECT_ID;
        }

        public void setF_PROJECT_ID(String f_PROJECT_ID) {
            this.f_PROJECT_ID = f_PROJECT_ID;
        }

        public String getF_DIVIDE_ID() {
            return f_DIVIDE_ID;
        }

        public void setF_DIVIDE_ID(String f_DIVIDE_ID) {
            this.f_DIVIDE_ID = f_DIVIDE_ID;
        }

        public String getF_DIVIDE_NAME() {
            return f_DIVIDE_NAME;
        }

        public void setF_DIVIDE_NAME(String f_DIVIDE_NAME) {
            this.f_DIVIDE_NAME = f_DIVIDE_NAME;
        }

        public String getF_TX_ID() {
            return f_TX_ID;
        }

        public void setF_TX_ID(String f_TX_ID) {
            this.f_TX_ID = f_TX_ID;
        }

        public String getF_TX_NAME() {
            return f_TX_NAME;
        }

        public void setF_TX_NAME(String f_TX_NAME) {
            this.f_TX_NAME = f_TX_NAME;
        }

        public String getF_RES_ID() {
            return f_RES_ID;
        }

        public void setF_RES_ID(String f_RES_ID) {
            this.f_RES_ID = f_RES_ID;
        }

        public String getF_RES_NAME() {
            return f_RES_NAME;
        }

        public void setF_RES_NAME(String f_RES_NAME) {
            this.f_RES_NAME = f_RES_NAME;
        }

        public String getF_WP_ID() {
            return f_WP_ID;
        }

        public void setF_WP_ID(String f_WP_ID) {
            this.f_WP_ID = f_WP_ID;
        }

        public String getF_WP_NAME() {
            return f_WP_NAME;
        }

        public void setF_WP_NAME(String f_WP_NAME) {
            this.f_WP_NAME = f_WP_NAME;
        }

        public String getF_WG_ID() {
            return f_WG_ID;
        }

        public void setF_WG_ID(String f_WG_ID) {
            this.f_WG_ID = f_WG_ID;
        }

        public String getF_WG_NAME() {
            return f_WG_NAME;
        }

        public void setF_WG_NAME(String f_WG_NAME) {
            this.f_WG_NAME = f_WG_NAME;
        }

        public String getF_STATUS() {
            return f_STATUS;
        }

        public void setF_STATUS(String f_STATUS) {
            this.f_STATUS = f_STATUS;
        }

        public String getF_OWNER_ID() {
            return f_OWNER_ID;
        }

        public void setF_OWNER_ID(String f_OWNER_ID) {
            this.f_OWNER_ID = f_OWNER_ID;
        }


        /**
         * Returns the long field only. After a call to the String overload alone, this still
         * returns 0.
         */
        public long getF_CREATE_TIME() {
            return f_CREATE_TIME;
        }

        public void setF_CREATE_TIME(long f_CREATE_TIME) {
            this.f_CREATE_TIME = f_CREATE_TIME;
        }


        public String getF_LOCATION() {
            return f_LOCATION;
        }

        public void setF_LOCATION(String f_LOCATION) {
            this.f_LOCATION = f_LOCATION;
        }


        public String getF_OT_STATUS() {
            return f_OT_STATUS;
        }

        public void setF_OT_STATUS(String f_OT_STATUS) {
            this.f_OT_STATUS = f_OT_STATUS;
        }

        public String getF_EXT_STATUS() {
            return f_EXT_STATUS;
        }

        public void setF_EXT_STATUS(String f_EXT_STATUS) {
            this.f_EXT_STATUS = f_EXT_STATUS;
        }

        public String getF_OPER_CONTENT() {
            return f_OPER_CONTENT;
        }

        public void setF_OPER_CONTENT(String f_OPER_CONTENT) {
            this.f_OPER_CONTENT = f_OPER_CONTENT;
        }


        public long getF_DEADLINE_TIME() {
            return f_DEADLINE_TIME;
        }

        public void setF_DEADLINE_TIME(long f_DEADLINE_TIME) {
            this.f_DEADLINE_TIME = f_DEADLINE_TIME;
        }

        public String getId_() {
            return id_;
        }

        public void setId_(String id_) {
            this.id_ = id_;
        }

        public String getF_ORDER_NO() {
            return f_ORDER_NO;
        }

        public void setF_ORDER_NO(String f_ORDER_NO) {
            this.f_ORDER_NO = f_ORDER_NO;
        }


        public String getF_PROJECT_NAME() {
            return f_PROJECT_NAME;
        }

        public void setF_PROJECT_NAME(String f_PROJECT_NAME) {
            this.f_PROJECT_NAME = f_PROJECT_NAME;
        }

        /**
         * Inside this method the parameter shadows the lower-case field, so the assignment copies
         * the argument into the upper-case F_CREATE_TIME and leaves the long f_CREATE_TIME
         * unchanged.
         */
        public void setF_CREATE_TIME(String f_CREATE_TIME) {
            F_CREATE_TIME = f_CREATE_TIME;
        }

        /**
         * Same shadowing as setF_CREATE_TIME(String): the argument lands in F_DEADLINE_TIME, and
         * getF_DEADLINE_TIME keeps returning the long field.
         */
        public void setF_DEADLINE_TIME(String f_DEADLINE_TIME) {
            F_DEADLINE_TIME = f_DEADLINE_TIME;
        }
    }
}
