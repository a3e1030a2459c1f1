/*
 * Holds a list of rows, each a flat record of String fields such as order number, deadline,
 * overdue level and stage, plus process and task identifiers. The outer class only wraps the list:
 * getRows returns the list passed to setRows, held by reference, so it is null until set, and
 * changes to it are seen by every holder of the bean.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class OutTimeApproveBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a String, including deadline_time, over_level and over_stage, so any date or
     * number logic must parse the text itself and handle null or malformed values.
     */
    public static class RowsBean {
        private String category_id;
        private String data_id;
        private String deadline_time;
        private String divide_id;
        private String divide_name;
        private String handle_user_name;
        /**
         * The row carries separate id, data_id, divide_id and category_id values; the class does
         * not relate them, so each has to be set on its own.
         */
        private String id;
        /**
         * These two fields and their accessors, getNODE_ID_ and getTASK_ID_, keep the upper case
         * and trailing underscore, unlike the lower-case snake_case fields beside them.
         */
        private String NODE_ID_;
        private String order_number;
        private String order_type;
        private String over_level;
        private String over_stage;
        private String proc_inst_id;
        private String TASK_ID_;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getDeadline_time() {
            return deadline_time;
        }

        public void setDeadline_time(String deadline_time) {
            this.deadline_time = deadline_time;
        }

        public String getDivide_id() {
            return divide_id;
        }

        public void setDivide_id(String divide_id) {
            this.divide_id = divide_id;
        }

        public String getDivide_name() {
            return divide_name;
        }

        public void setDivide_name(String divide_name) {
            this.divide_name = divide_name;
        }

        public String getHandle_user_name() {
            return handle_user_name;
        }

        public void setHandle_user_name(String handle_user_name) {
            this.handle_user_name = handle_user_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNODE_ID_() {
            return NODE_ID_;
        }

        public void setNODE_ID_(String NODE_ID_) {
            this.NODE_ID_ = NODE_ID_;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOver_level() {
            return over_level;
        }

        public void setOver_level(String over_level) {
            this.over_level = over_level;
        }

        public String getOver_stage() {
            return over_stage;
        }

        public void setOver_stage(String over_stage) {
            this.over_stage = over_stage;
        }

        public String getProc_inst_id() {
            return proc_inst_id;
        }

        public void setProc_inst_id(String proc_inst_id) {
            this.proc_inst_id = proc_inst_id;
        }

        public String getTASK_ID_() {
            return TASK_ID_;
        }

        public void setTASK_ID_(String TASK_ID_) {
            this.TASK_ID_ = TASK_ID_;
        }
    }
}
