/*
 * Combines two independent parts of an approval detail: the appeal, with its requester and
 * approver fields, and the audited project, with its location, auditors, date and score. The two
 * nested objects are set separately and nothing links them, so either may be null while the other
 * is present. Only the project score uses BigDecimal; every other value is text except the
 * appeal's int status.
 */
package com.example.shimaostaff.ckaddpage.approval;

import java.math.BigDecimal;

public class NKApprovalDetailBean {
    /**
     * Null until set, so reading a field through getAppeal() needs a null check first.
     */
    private AppealBean appeal;
    /**
     * Null until set, and independent of whether appeal is present.
     */
    private ProjectsBean projects;

    public AppealBean getAppeal() {
        return appeal;
    }

    public void setAppeal(AppealBean appeal) {
        this.appeal = appeal;
    }

    public ProjectsBean getProjects() {
        return projects;
    }

    public void setProjects(ProjectsBean projects) {
        this.projects = projects;
    }

    public static class AppealBean {
        private String appealCode;
        private String appealComment;
        private String appealDate;
        /**
         * appealPictures is one String, not a list, so any split into separate pictures happens
         * outside this class.
         */
        private String appealPictures;
        private String appealRole;
        private String appealType;
        private String appealUser;
        /**
         * approveComment, approveRole and approveUser are separate from their appeal counterparts,
         * and setting one side never changes the other.
         */
        private String approveComment;
        private String approveRole;
        private String approveUser;
        /**
         * auditTurnsPrjId is stored verbatim, and nothing here matches it against the project part
         * of this bean.
         */
        private String auditTurnsPrjId;
        /**
         * status is a primitive, so an absent value reads as 0, the same as an explicit 0.
         */
        private int status;

        public String getAppealCode() {
            return appealCode;
        }

        public void setAppealCode(String appealCode) {
            this.appealCode = appealCode;
        }

        public String getAppealComment() {
            return appealComment;
        }

        public void setAppealComment(String appealComment) {
            this.appealComment = appealComment;
        }

        public String getAppealDate() {
            return appealDate;
        }

        public void setAppealDate(String appealDate) {
            this.appealDate = appealDate;
        }

        public String getAppealPictures() {
            return appealPictures;
        }

        public void setAppealPictures(String appealPictures) {
            this.appealPictures = appealPictures;
        }

        public String getAppealRole() {
            return appealRole;
        }

        public void setAppealRole(String appealRole) {
            this.appealRole = appealRole;
        }

        public String getAppealType() {
            return appealType;
        }

        public void setAppealType(String appealType) {
            this.appealType = appealType;
        }

        public String getAppealUser() {
            return appealUser;
        }

        public void setAppealUser(String appealUser) {
            this.appealUser = appealUser;
        }

        public String getApproveComment() {
            return approveComment;
        }

        public void setApproveComment(String approveComment) {
            this.approveComment = approveComment;
        }

        public String getApproveRole() {
            return approveRole;
        }

        public void setApproveRole(String approveRole) {
            this.approveRole = approveRole;
        }

        public String getApproveUser() {
            return approveUser;
        }

        public void setApproveUser(String approveUser) {
            this.approveUser = approveUser;
        }

        public String getAuditTurnsPrjId() {
            return auditTurnsPrjId;
        }

        public void setAuditTurnsPrjId(String auditTurnsPrjId) {
            this.auditTurnsPrjId = auditTurnsPrjId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class ProjectsBean {
        /**
         * areaName, cityName and regionName are independent text fields, and none is derived from
         * another.
         */
        private String areaName;
        private String auditorsName;
        /**
         * checkDate is text, and no parsing or ordering is done here.
         */
        private String checkDate;
        /**
         * checkLevel is free text, with no range of allowed values checked.
         */
        private String checkLevel;
        private String cityName;
        /**
         * BigDecimal keeps the score exact: 89.5 stays 89.5 rather than becoming a nearby double.
         * Scale is kept too, so 90.0 and 90.00 are equal by compareTo but not by equals. The field
         * may be null, so check it before calling methods on it.
         */
        private BigDecimal finalScore;
        private String pmName;
        private String projectName;
        private String regionName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAuditorsName() {
            return auditorsName;
        }

        public void setAuditorsName(String auditorsName) {
            this.auditorsName = auditorsName;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getCheckLevel() {
            return checkLevel;
        }

        public void setCheckLevel(String checkLevel) {
            this.checkLevel = checkLevel;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public BigDecimal getFinalScore() {
            return finalScore;
        }

        public void setFinalScore(BigDecimal finalScore) {
            this.finalScore = finalScore;
        }

        public String getPmName() {
            return pmName;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
