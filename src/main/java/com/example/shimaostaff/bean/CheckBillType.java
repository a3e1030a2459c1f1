package com.example.shimaostaff.bean;

public class CheckBillType {
    private int code;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String FLineName;
        private String FPlanWorkOrderCode;
        private int FPlanWorkOrderState;
        private String FTypeId;
        private String flineCode;
        private String procInstId;
        private String taskId;

        public String getFLineName() {
            return FLineName;
        }

        public String getFPlanWorkOrderCode() {
            return FPlanWorkOrderCode;
        }

        public int getFPlanWorkOrderState() {
            return FPlanWorkOrderState;
        }

        public String getFTypeId() {
            return FTypeId;
        }

        public String getFlineCode() {
            return flineCode;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
