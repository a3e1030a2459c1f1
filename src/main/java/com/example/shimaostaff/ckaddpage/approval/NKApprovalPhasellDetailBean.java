package com.example.shimaostaff.ckaddpage.approval;

import java.util.List;

public class NKApprovalPhasellDetailBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String appealByName;
        private String appealCode;
        private String appealComment;
        private String appealName;
        private String appealPictures;
        private String appealRole;
        private String approveByName;
        private String approveComment;
        private String approveRole;
        private String auditTurnsPrjId;
        private String creationDate;
        private List<ProjectsBean> projects;
        private int status;

        public String getAppealByName() {
            return appealByName;
        }

        public String getAppealCode() {
            return appealCode;
        }

        public String getAppealComment() {
            return appealComment;
        }

        public String getAppealName() {
            return appealName;
        }

        public String getAppealPictures() {
            return appealPictures;
        }

        public String getAppealRole() {
            return appealRole;
        }

        public String getApproveByName() {
            return approveByName;
        }

        public String getApproveComment() {
            return approveComment;
        }

        public String getApproveRole() {
            return approveRole;
        }

        public String getAuditTurnsPrjId() {
            return auditTurnsPrjId;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public int getStatus() {
            return status;
        }

        public static class ProjectsBean {
        }
    }
}
