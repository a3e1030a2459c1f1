/*
 * A plain data holder for a paged list reply: a boolean state flag plus a value that is one page,
 * made of a page number and its rows. The nested types stack by inheritance: PageBean gives the
 * page number and row list for any row type, TaskRowBean gives the workflow task fields every row
 * shares, and ValueBean fixes PageBean's row type to its own RowsBean, which adds the order fields
 * to TaskRowBean. No method holds logic; each getter and setter reads or writes one field.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class PGDListBean {
    /**
     * Null until setValue is called.
     */
    private ValueBean value;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * 一页列表：页码和本页的行；R 是行的类型。
     */
    public static class PageBean<R> {
        /**
         * A primitive, so it reads 0 until set.
         */
        private int page;
        /**
         * Null until set; setRows keeps the given list itself, so later changes to that list show
         * through getRows.
         */
        private List<R> rows;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<R> getRows() {
            return rows;
        }

        public void setRows(List<R> rows) {
            this.rows = rows;
        }
    }

    /**
     * 流程待办行的公共字段（派工单、巡查工单的行都带这些）。
     */
    public static class TaskRowBean {
        /**
         * Under JavaBeans naming the getID_/setID_ pair makes the property name "ID_"; renaming
         * the accessors changes that name for any mapper that binds by property.
         */
        private String ID_;
        private String proInsId;
        private String subject;
        private String taskId;
        private String taskName;
        private String taskNodeId;

        public String getID_() {
            return ID_;
        }

        public void setID_(String ID_) {
            this.ID_ = ID_;
        }

        public String getProInsId() {
            return proInsId;
        }

        public void setProInsId(String proInsId) {
            this.proInsId = proInsId;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskNodeId() {
            return taskNodeId;
        }

        public void setTaskNodeId(String taskNodeId) {
            this.taskNodeId = taskNodeId;
        }
    }

    /**
     * Binding R to RowsBean here makes getRows return List<RowsBean>, so callers need no cast.
     */
    public static class ValueBean extends PageBean<ValueBean.RowsBean> {
        /**
         * Inherits the six task fields, so a row carries those plus the eleven declared below.
         */
        public static class RowsBean extends TaskRowBean {
            /**
             * The only primitive row field: it reads 0 when never set, while every String field
             * here reads null.
             */
            private long F_CREATE_TIME;
            private String F_ENVIRMENT_TYPE2_NAME;
            private String F_ENVIRMENT_TYPE3_NAME;
            private String F_LOCATION;
            private String F_ORDER_NO;
            private String F_PROC_NAME;
            private String F_STATUS;
            private String F_TX_CODE;
            private String F_TX_NAME;
            private String F_TYPE_NAME;
            /**
             * Held as a String, not a boolean, so callers compare text values.
             */
            private String is_smart;

            public long getF_CREATE_TIME() {
                return F_CREATE_TIME;
            }

            public void setF_CREATE_TIME(long F_CREATE_TIME) {
                this.F_CREATE_TIME = F_CREATE_TIME;
            }

            public String getF_ENVIRMENT_TYPE2_NAME() {
                return F_ENVIRMENT_TYPE2_NAME;
            }

            public void setF_ENVIRMENT_TYPE2_NAME(String F_ENVIRMENT_TYPE2_NAME) {
                this.F_ENVIRMENT_TYPE2_NAME = F_ENVIRMENT_TYPE2_NAME;
            }

            public String getF_ENVIRMENT_TYPE3_NAME() {
                return F_ENVIRMENT_TYPE3_NAME;
            }

            public void setF_ENVIRMENT_TYPE3_NAME(String F_ENVIRMENT_TYPE3_NAME) {
                this.F_ENVIRMENT_TYPE3_NAME = F_ENVIRMENT_TYPE3_NAME;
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

            public String getF_PROC_NAME() {
                return F_PROC_NAME;
            }

            public void setF_PROC_NAME(String F_PROC_NAME) {
                this.F_PROC_NAME = F_PROC_NAME;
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

            public void setF_TX_NAME(String F_TX_NAME) {
                this.F_TX_NAME = F_TX_NAME;
            }

            public String getF_TYPE_NAME() {
                return F_TYPE_NAME;
            }

            public void setF_TYPE_NAME(String F_TYPE_NAME) {
                this.F_TYPE_NAME = F_TYPE_NAME;
            }

            /**
             * By JavaBeans decapitalizing, getIs_smart/setIs_smart give the property name
             * "is_smart", matching the field.
             */
            public String getIs_smart() {
                return is_smart;
            }

            public void setIs_smart(String is_smart) {
                this.is_smart = is_smart;
            }
        }
    }
}
