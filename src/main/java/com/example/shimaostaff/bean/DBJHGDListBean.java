/*
 * Wraps a paged list response: a state flag and a message at the top level, and value holding
 * page, pageSize, total and rows. Every field is private behind a getter and setter pair that only
 * reads or assigns, with no validation, defaults or copying. Primitive int and boolean fields read
 * 0 or false when never set, while the boxed Long and Boolean fields and all strings read null.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class DBJHGDListBean {

    /**
     * A primitive boolean, so isState returns false when never assigned.
     */
    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null when no value was ever set, so callers must check it before reading the rows.
     */
    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Page metadata plus the rows of the current page; the three counts are primitive ints and
     * read 0 when never assigned.
     */
    public static class ValueBean {

        private int page;
        private int pageSize;
        private int total;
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
         * Stores the given list reference as is, so later changes to that list show through
         * getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One list row. The status and type codes F_OT_STATUS, F_EXT_STATUS and orderType are
         * ints, but F_STATUS is a string, so the two kinds of code cannot be compared directly.
         */
        public static class RowsBean {

            private int F_OT_STATUS;
            private String proInsId;
            private String taskName;
            private String assigneeId;
            private String ownerId;
            /**
             * createTime, F_CREATE_TIME and F_DEADLINE_TIME are boxed Long, so they can be null;
             * assigning one to a primitive long auto-unboxes and throws NullPointerException when
             * it is null.
             */
            private Long createTime;
            private String F_ORDER_NO;
            private int F_EXT_STATUS;
            private String ID_;
            private String F_RES_NAME;
            private String F_RES_ID;
            private String F_WP_NAME;
            private String F_DIVIDE_ID;
            private String subject;
            private String F_TX_NAME;
            private String F_TX_CODE;
            private String F_STATUS;
            private Long F_CREATE_TIME;
            private Long F_DEADLINE_TIME;
            private String taskId;
            private String parentInstId;
            private String taskNodeId;
            private String parentNodeId;
            private int orderType;
            /**
             * A boxed Boolean that can be null; unboxing it in an if condition throws
             * NullPointerException in that case.
             */
            private Boolean isExperimental;
            private String F_LOCATION;

            public String getF_LOCATION() {
                return F_LOCATION;
            }

            public void setF_LOCATION(String f_LOCATION) {
                F_LOCATION = f_LOCATION;
            }

            public Long getF_CREATE_TIME() {
                return F_CREATE_TIME;
            }

            public void setF_CREATE_TIME(Long f_CREATE_TIME) {
                F_CREATE_TIME = f_CREATE_TIME;
            }

            public Long getF_DEADLINE_TIME() {
                return F_DEADLINE_TIME;
            }

            public void setF_DEADLINE_TIME(Long f_DEADLINE_TIME) {
                F_DEADLINE_TIME = f_DEADLINE_TIME;
            }

            public String getF_DIVIDE_ID() {
                return F_DIVIDE_ID;
            }

            public void setF_DIVIDE_ID(String f_DIVIDE_ID) {
                F_DIVIDE_ID = f_DIVIDE_ID;
            }

            public int getF_EXT_STATUS() {
                return F_EXT_STATUS;
            }

            public void setF_EXT_STATUS(int f_EXT_STATUS) {
                F_EXT_STATUS = f_EXT_STATUS;
            }

            public String getF_ORDER_NO() {
                return F_ORDER_NO;
            }

            public void setF_ORDER_NO(String f_ORDER_NO) {
                F_ORDER_NO = f_ORDER_NO;
            }

            public int getF_OT_STATUS() {
                return F_OT_STATUS;
            }

            public void setF_OT_STATUS(int f_OT_STATUS) {
                F_OT_STATUS = f_OT_STATUS;
            }

            /**
             * Returns F_PROCESS_NAME, which is declared further down; Java lets a member refer to
             * a field declared later in the class body.
             */
            public String getF_PROCESS_NAME() {
                return F_PROCESS_NAME;
            }

            public void setF_PROCESS_NAME(String f_PROCESS_NAME) {
                F_PROCESS_NAME = f_PROCESS_NAME;
            }

            /**
             * Although declared in the middle of the accessors, it behaves the same as the other
             * private fields and is reached only through the getter and setter above.
             */
            private String F_PROCESS_NAME;

            public String getF_RES_ID() {
                return F_RES_ID;
            }

            public void setF_RES_ID(String f_RES_ID) {
                F_RES_ID = f_RES_ID;
            }

            public String getF_RES_NAME() {
                return F_RES_NAME;
            }

            public void setF_RES_NAME(String f_RES_NAME) {
                F_RES_NAME = f_RES_NAME;
            }

            public String getF_STATUS() {
                return F_STATUS;
            }

            public void setF_STATUS(String f_STATUS) {
                F_STATUS = f_STATUS;
            }

            public String getF_TX_CODE() {
                return F_TX_CODE;
            }

            public void setF_TX_CODE(String f_TX_CODE) {
                F_TX_CODE = f_TX_CODE;
            }

            public String getF_TX_NAME() {
                return F_TX_NAME;
            }

            public void setF_TX_NAME(String f_TX_NAME) {
                F_TX_NAME = f_TX_NAME;
            }

            public String getF_WP_NAME() {
                return F_WP_NAME;
            }

            public void setF_WP_NAME(String f_WP_NAME) {
                F_WP_NAME = f_WP_NAME;
            }

            public String getID_() {
                return ID_;
            }

            public void setID_(String ID_) {
                this.ID_ = ID_;
            }

            public String getAssigneeId() {
                return assigneeId;
            }

            public void setAssigneeId(String assigneeId) {
                this.assigneeId = assigneeId;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            /**
             * Named get rather than is, and returns the boxed value, so a null passes straight
             * through to the caller.
             */
            public Boolean getIsExperimental() {
                return isExperimental;
            }

            public void setIsExperimental(Boolean isExperimental) {
                this.isExperimental = isExperimental;
            }

            /**
             * A primitive int, so a row that never had orderType set reports 0.
             */
            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public String getParentInstId() {
                return parentInstId;
            }

            public void setParentInstId(String parentInstId) {
                this.parentInstId = parentInstId;
            }

            public String getParentNodeId() {
                return parentNodeId;
            }

            public void setParentNodeId(String parentNodeId) {
                this.parentNodeId = parentNodeId;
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
    }
}
