/*
 * Holds a page of approval records: a list of rows and a total count, each with plain accessors.
 * Each RowsBean carries an approval role, an auditor, a comment, a status and an audit date stored
 * as a long.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ApprovalBean {
    private List<RowsBean> rows;
    /**
     * An int that reads 0 when never set; it is stored apart from rows, so nothing here makes it
     * equal rows.size().
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {
        private String approvalRole;
        /**
         * A number rather than a formatted string; it reads 0 when never set.
         */
        private long audit_date;
        private String auditor;
        private String comment;
        private String status;

        public String getApprovalRole() {
            return approvalRole;
        }

        public void setApprovalRole(String approvalRole) {
            this.approvalRole = approvalRole;
        }

        public long getAudit_date() {
            return audit_date;
        }

        public void setAudit_date(long audit_date) {
            this.audit_date = audit_date;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
