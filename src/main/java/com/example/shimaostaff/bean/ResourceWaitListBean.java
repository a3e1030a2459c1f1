/*
 * Models a paged response that lists work orders. A top-level message and boolean state wrap a
 * ValueBean, which carries a page number and a list of RowsBean rows. Each row is a flat record of
 * order, location, type and workflow fields with plain accessors and no checks. Readers walk
 * getValue(), then getRows(), then each row, and every level may be null until set, so check for
 * null before going deeper. Primitive fields fall back to 0 or false when never set, and that
 * can't be told apart from a real zero or false.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ResourceWaitListBean {
    private String message;
    private ValueBean value;
    /**
     * Primitive boolean, so it reads false when never set; it is read through isState() rather
     * than a get-prefixed getter.
     */
    private boolean state;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * Page wrapper: page is a primitive int that defaults to 0, and rows may be null or empty when
     * nothing was set.
     */
    public static class ValueBean {
        private int page;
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
         * One order row. Identifying fields are Strings, so ids and codes are compared by value,
         * and no field is validated or trimmed here.
         */
        public static class RowsBean {
            /**
             * createDate and deadline are primitive longs, so an absent value reads as 0 rather
             * than null, and a 0 may only mean the value was never set.
             */
            private long createDate;
            private long deadline;
            private String floor;
            private String gridName;
            private String house;
            /**
             * id, taskId, taskNodeId and workflowId are separate strings, and nothing here
             * enforces any link between them.
             */
            private String id;
            private String lineCode;
            private String lineName;
            private String location;
            private String orderNo;
            private String orderStatus;
            private String orderTitle;
            private String orderType;
            private String principalName;
            private String resName;
            private String taskId;
            private String taskNodeId;
            /**
             * The three type-name levels, typeName, type2Name and type3Name, are set independently
             * and any of them may be null.
             */
            private String type2Name;
            private String type3Name;
            private String typeName;
            private String workflowId;
            /**
             * Boolean companion to the String floor field; both exist side by side and hold
             * separate values.
             */
            private boolean isFloor;

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public long getDeadline() {
                return deadline;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getGridName() {
                return gridName;
            }

            public void setGridName(String gridName) {
                this.gridName = gridName;
            }

            public String getHouse() {
                return house;
            }

            public void setHouse(String house) {
                this.house = house;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLineCode() {
                return lineCode;
            }

            public void setLineCode(String lineCode) {
                this.lineCode = lineCode;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderTitle() {
                return orderTitle;
            }

            public void setOrderTitle(String orderTitle) {
                this.orderTitle = orderTitle;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getResName() {
                return resName;
            }

            public void setResName(String resName) {
                this.resName = resName;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getTaskNodeId() {
                return taskNodeId;
            }

            public void setTaskNodeId(String taskNodeId) {
                this.taskNodeId = taskNodeId;
            }

            public String getType2Name() {
                return type2Name;
            }

            public void setType2Name(String type2Name) {
                this.type2Name = type2Name;
            }

            public String getType3Name() {
                return type3Name;
            }

            public void setType3Name(String type3Name) {
                this.type3Name = type3Name;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getWorkflowId() {
                return workflowId;
            }

            public void setWorkflowId(String workflowId) {
                this.workflowId = workflowId;
            }

            /**
             * Returns the boolean isFloor, not the String floor, which getFloor() returns.
             */
            public boolean isFloor() {
                return isFloor;
            }

            /**
             * Overloads setFloor(String): a boolean argument writes isFloor and a String writes
             * floor, so the argument's type picks which field changes.
             */
            public void setFloor(boolean isFloor) {
                this.isFloor = isFloor;
            }
        }
    }
}
