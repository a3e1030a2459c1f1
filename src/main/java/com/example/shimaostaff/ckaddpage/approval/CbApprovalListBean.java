package com.example.shimaostaff.ckaddpage.approval;

import java.util.List;

public class CbApprovalListBean {
    private int page;
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String approvalId;
        private String approvalResult;
        private String approvalStatus;
        private String approvalType;
        private String createBy;
        private String createTime;
        private String meterId;
        private String projectName;

        public String getApprovalId() {
            return approvalId;
        }

        public String getApprovalResult() {
            return approvalResult;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public String getApprovalType() {
            return approvalType;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMeterId() {
            return meterId;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
