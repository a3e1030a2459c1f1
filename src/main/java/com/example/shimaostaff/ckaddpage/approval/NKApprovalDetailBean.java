package com.example.shimaostaff.ckaddpage.approval;

import java.util.List;

public class NKApprovalDetailBean {
    private AppealBean appeal;
    private List<ProjectsBean> projects;

    public AppealBean getAppeal() {
        return appeal;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public static class AppealBean {
        private String appealCode;
        private String appealComment;
        private String appealDate;
        private String appealPictures;
        private String appealRole;
        private String appealType;
        private String appealUser;
        private String approveComment;
        private String approveRole;
        private String approveUser;
        private String auditTurnsPrjId;
        private int status;

        public String getAppealCode() {
            return appealCode;
        }

        public String getAppealComment() {
            return appealComment;
        }

        public String getAppealDate() {
            return appealDate;
        }

        public String getAppealPictures() {
            return appealPictures;
        }

        public String getAppealRole() {
            return appealRole;
        }

        public String getAppealType() {
            return appealType;
        }

        public String getAppealUser() {
            return appealUser;
        }

        public String getApproveComment() {
            return approveComment;
        }

        public String getApproveRole() {
            return approveRole;
        }

        public String getApproveUser() {
            return approveUser;
        }

        public String getAuditTurnsPrjId() {
            return auditTurnsPrjId;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ProjectsBean {
        public static class FinalScoreBean {
        }
    }
}
