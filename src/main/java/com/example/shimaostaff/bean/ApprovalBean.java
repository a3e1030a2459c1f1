package com.example.shimaostaff.bean;

import java.util.List;

public class ApprovalBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String approvalRole;
        private long audit_date;
        private String auditor;
        private String comment;
        private String status;

        public String getApprovalRole() {
            return approvalRole;
        }

        public long getAudit_date() {
            return audit_date;
        }

        public String getAuditor() {
            return auditor;
        }

        public String getComment() {
            return comment;
        }

        public String getStatus() {
            return status;
        }
    }
}
