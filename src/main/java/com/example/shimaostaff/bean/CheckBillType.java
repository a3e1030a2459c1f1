/*
 * Holds a response made of an int code and a nested ValueBean with a work order's line name, code,
 * state, type id, line code, process instance id and task id. Every field has a getter and a
 * setter, and getValue returns the stored object itself, so setters called on it change this
 * bean's data.
 */
package com.example.shimaostaff.bean;

public class CheckBillType {
    private int code;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        /**
         * The accessors capitalise the f after get and set, e.g. fLineName is read through
         * getFLineName, while flineCode keeps a lower-case l in getFlineCode.
         */
        private String fLineName;
        private String fPlanWorkOrderCode;
        /**
         * An int, so a state that was never set reads 0.
         */
        private int fPlanWorkOrderState;
        private String fTypeId;
        private String flineCode;
        private String procInstId;
        private String taskId;

        public String getFLineName() {
            return fLineName;
        }

        public void setFLineName(String fLineName) {
            this.fLineName = fLineName;
        }

        public String getFPlanWorkOrderCode() {
            return fPlanWorkOrderCode;
        }

        public void setFPlanWorkOrderCode(String fPlanWorkOrderCode) {
            this.fPlanWorkOrderCode = fPlanWorkOrderCode;
        }

        public int getFPlanWorkOrderState() {
            return fPlanWorkOrderState;
        }

        public void setFPlanWorkOrderState(int fPlanWorkOrderState) {
            this.fPlanWorkOrderState = fPlanWorkOrderState;
        }

        public String getFTypeId() {
            return fTypeId;
        }

        public void setFTypeId(String fTypeId) {
            this.fTypeId = fTypeId;
        }

        public String getFlineCode() {
            return flineCode;
        }

        public void setFlineCode(String flineCode) {
            this.flineCode = flineCode;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
