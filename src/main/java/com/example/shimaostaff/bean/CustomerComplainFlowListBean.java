/*
 * Holds one page of complaint-flow records: a page number plus a list of RowsBean rows. Each row
 * is a flat set of fields with plain getters and setters that store values unchanged. Nothing is
 * validated or derived, so callers must handle nulls and zero defaults themselves.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class CustomerComplainFlowListBean {
    /**
     * Primitive int, so an unset page reads as 0 rather than null.
     */
    private int page;
    /**
     * Null until setRows is called. The list is stored by reference, so later changes to the
     * caller's list show through getRows.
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

    /**
     * Static nested class, so rows can be created without an outer instance.
     */
    public static class RowsBean {
        private String F_state;
        private String F_ts_cate;
        private String F_ts_code;
        private String F_ts_content;
        private String F_ts_property;
        /**
         * The only numeric field in a row. As a primitive long it reads 0 when never set, which
         * cannot be told apart from a real value of 0.
         */
        private long F_ts_time;
        private String F_ts_user;
        private String ID_;
        private String instance_id;
        /**
         * Kept as a String, so any arithmetic on the duration needs parsing by the caller.
         */
        private String processDuration;

        public String getF_state() {
            return F_state;
        }

        public void setF_state(String F_state) {
            this.F_state = F_state;
        }

        public String getF_ts_cate() {
            return F_ts_cate;
        }

        public void setF_ts_cate(String F_ts_cate) {
            this.F_ts_cate = F_ts_cate;
        }

        public String getF_ts_code() {
            return F_ts_code;
        }

        public void setF_ts_code(String F_ts_code) {
            this.F_ts_code = F_ts_code;
        }

        public String getF_ts_content() {
            return F_ts_content;
        }

        public void setF_ts_content(String F_ts_content) {
            this.F_ts_content = F_ts_content;
        }

        public String getF_ts_property() {
            return F_ts_property;
        }

        public void setF_ts_property(String F_ts_property) {
            this.F_ts_property = F_ts_property;
        }

        public long getF_ts_time() {
            return F_ts_time;
        }

        public void setF_ts_time(long F_ts_time) {
            this.F_ts_time = F_ts_time;
        }

        public String getF_ts_user() {
            return F_ts_user;
        }

        public void setF_ts_user(String F_ts_user) {
            this.F_ts_user = F_ts_user;
        }

        public String getID_() {
            return ID_;
        }

        public void setID_(String ID_) {
            this.ID_ = ID_;
        }

        public String getInstance_id() {
            return instance_id;
        }

        public void setInstance_id(String instance_id) {
            this.instance_id = instance_id;
        }

        public String getProcessDuration() {
            return processDuration;
        }

        public void setProcessDuration(String processDuration) {
            this.processDuration = processDuration;
        }
    }
}
