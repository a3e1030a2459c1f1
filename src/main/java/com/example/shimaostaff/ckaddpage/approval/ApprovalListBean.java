package com.example.shimaostaff.ckaddpage.approval;

import java.util.List;

public class ApprovalListBean {
    private int page;
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String appealByName;
        private String appealCode;
        private String appealDate;
        private String appealName;
        private String appealType;
        private String appealUser;
        private String approveDate;
        private String creationDate;
        private String id;
        private String projectName;
        private int status;

        public String getAppealByName() {
            return appealByName;
        }

        public String getAppealCode() {
            return appealCode;
        }

        public String getAppealDate() {
            return appealDate;
        }

        public String getAppealName() {
            return appealName;
        }

        public String getAppealType() {
            return appealType;
        }

        public String getAppealUser() {
            return appealUser;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getStatus() {
            return status;
        }
    }
}
