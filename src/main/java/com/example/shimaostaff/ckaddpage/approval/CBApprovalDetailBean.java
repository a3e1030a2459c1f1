/*
 * Wraps a single approval detail record under value. The nested record is a flat set of text
 * fields covering the approval, the meter and its readings. All accessors store and return values
 * unchanged, so null or empty text passes straight through to the caller.
 */
package com.example.shimaostaff.ckaddpage.approval;

public class CBApprovalDetailBean {
    /**
     * Null until set, so callers that read getValue().getX() must check it first or get a
     * NullPointerException.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String approvalNo;
        /**
         * approvalResult and approvalType are free text here, and no set of allowed values is
         * enforced.
         */
        private String approvalResult;
        private String approvalType;
        private String bigType;
        /**
         * createTime is text, with no parsing or time zone handling in this class.
         */
        private String createTime;
        private String lastMeterName;
        /**
         * lastReadAll and readAll are both text, so comparing or subtracting them means parsing
         * first. For example, readAll "120.5" and lastReadAll "100" give 20.5 only after both are
         * converted to numbers.
         */
        private String lastReadAll;
        private String massifName;
        /**
         * meterCode and meterName are independent strings, and nothing ties either one to
         * lastMeterName.
         */
        private String meterCode;
        private String meterName;
        private String readAll;
        private String readMeterType;
        private String reason;
        /**
         * taskId is stored as given, and no link to other records is checked here.
         */
        private String taskId;

        public String getApprovalNo() {
            return approvalNo;
        }

        public void setApprovalNo(String approvalNo) {
            this.approvalNo = approvalNo;
        }

        public String getApprovalResult() {
            return approvalResult;
        }

        public void setApprovalResult(String approvalResult) {
            this.approvalResult = approvalResult;
        }

        public String getApprovalType() {
            return approvalType;
        }

        public void setApprovalType(String approvalType) {
            this.approvalType = approvalType;
        }

        public String getBigType() {
            return bigType;
        }

        public void setBigType(String bigType) {
            this.bigType = bigType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastMeterName() {
            return lastMeterName;
        }

        public void setLastMeterName(String lastMeterName) {
            this.lastMeterName = lastMeterName;
        }

        public String getLastReadAll() {
            return lastReadAll;
        }

        public void setLastReadAll(String lastReadAll) {
            this.lastReadAll = lastReadAll;
        }

        public String getMassifName() {
            return massifName;
        }

        public void setMassifName(String massifName) {
            this.massifName = massifName;
        }

        public String getMeterCode() {
            return meterCode;
        }

        public void setMeterCode(String meterCode) {
            this.meterCode = meterCode;
        }

        public String getMeterName() {
            return meterName;
        }

        public void setMeterName(String meterName) {
            this.meterName = meterName;
        }

        public String getReadAll() {
            return readAll;
        }

        public void setReadAll(String readAll) {
            this.readAll = readAll;
        }

        public String getReadMeterType() {
            return readMeterType;
        }

        public void setReadMeterType(String readMeterType) {
            this.readMeterType = readMeterType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
