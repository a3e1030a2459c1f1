/*
 * Holds one page of approval rows together with its page number. Each row is a flat record of
 * approval, meter and project text. Accessors store and return values as-is, with no validation.
 */
package com.example.shimaostaff.ckaddpage.approval;

import java.util.List;

public class CbApprovalListBean {
    /**
     * An unset page reads as 0 because the field is a primitive int.
     */
    private int page;
    /**
     * Null and empty are different here: null means the rows were never set.
     */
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

    public static class RowsBean {
        private String approvalId;
        private String approvalResult;
        /**
         * approvalStatus is a String, unlike the int status in ApprovalListBean rows, so
         * comparisons must use equals and handle null.
         */
        private String approvalStatus;
        private String approvalType;
        private String createBy;
        /**
         * createTime stays as text, so sorting rows by it compares characters, not times.
         */
        private String createTime;
        /**
         * meterId is just text stored with the row, and no lookup against meter records happens
         * here.
         */
        private String meterId;
        private String projectName;

        public String getApprovalId() {
            return approvalId;
        }

        public void setApprovalId(String approvalId) {
            this.approvalId = approvalId;
        }

        public String getApprovalResult() {
            return approvalResult;
        }

        public void setApprovalResult(String approvalResult) {
            this.approvalResult = approvalResult;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getApprovalType() {
            return approvalType;
        }

        public void setApprovalType(String approvalType) {
            this.approvalType = approvalType;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMeterId() {
            return meterId;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
