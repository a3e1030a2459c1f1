package com.example.shimaostaff.bean;

import java.util.List;

public class ResourceWaitListBean {
    private String message;
    private ValueBean value;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private int page;
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long createDate;
            private long deadline;
            private String floor;
            private String gridName;
            private String house;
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
            private String type2Name;
            private String type3Name;
            private String typeName;
            private String workflowId;

            public long getCreateDate() {
                return createDate;
            }

            public long getDeadline() {
                return deadline;
            }

            public String isFloor() {
                return floor;
            }

            public String getGridName() {
                return gridName;
            }

            public String getHouse() {
                return house;
            }

            public String getId() {
                return id;
            }

            public String getLineCode() {
                return lineCode;
            }

            public String getLineName() {
                return lineName;
            }

            public String getLocation() {
                return location;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTitle() {
                return orderTitle;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public String getResName() {
                return resName;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskNodeId() {
                return taskNodeId;
            }

            public String getType2Name() {
                return type2Name;
            }

            public String getType3Name() {
                return type3Name;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getWorkflowId() {
                return workflowId;
            }
        }
    }
}
