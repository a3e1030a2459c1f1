package com.example.shimaostaff.ckaddpage.approval;

public class CBApprovalDetailBean {
    private CBApprovalDetailBean.ValueBean value;

    public CBApprovalDetailBean.ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String approvalNo;
        private String approvalResult;
        private String approvalType;
        private String bigType;
        private String createTime;
        private String lastMeterName;
        private String lastReadAll;
        private String massifName;
        private String meterCode;
        private String meterName;
        private String readAll;
        private String readMeterType;
        private String reason;
        private String taskId;

        public String getApprovalNo() {
            return approvalNo;
        }

        public String getApprovalResult() {
            return approvalResult;
        }

        public String getApprovalType() {
            return approvalType;
        }

        public String getBigType() {
            return bigType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLastMeterName() {
            return lastMeterName;
        }

        public String getLastReadAll() {
            return lastReadAll;
        }

        public String getMassifName() {
            return massifName;
        }

        public String getMeterCode() {
            return meterCode;
        }

        public String getMeterName() {
            return meterName;
        }

        public String getReadAll() {
            return readAll;
        }

        public String getReadMeterType() {
            return readMeterType;
        }

        public String getReason() {
            return reason;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
