/*
 * Wraps one appeal record under value, with the related project details nested inside that record
 * rather than beside it. Reaching project data means walking value, then projects, then the
 * project field, and any level may be null. All accessors pass values through unchanged.
 */
package com.example.shimaostaff.ckaddpage.approval;

public class NKApprovalPhasellDetailBean {
    /**
     * Null until set, so check it before calling getValue().getProjects().
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        /**
         * Requester and approver names are carried as text next to their roles, and nothing pairs
         * a name with a role.
         */
        private String appealByName;
        private String appealCode;
        private String appealComment;
        private String appealName;
        /**
         * appealPictures is a single String, and splitting it into separate pictures is not done
         * here.
         */
        private String appealPictures;
        private String appealRole;
        private String approveByName;
        /**
         * approveComment is independent of appealComment, so updating one leaves the other
         * unchanged.
         */
        private String approveComment;
        private String approveRole;
        private String auditTurnsPrjId;
        /**
         * creationDate is text with no parsing, so ordering by it compares characters.
         */
        private String creationDate;
        /**
         * Unlike NKApprovalDetailBean, the project part lives inside the appeal record, so an
         * appeal without it has projects null.
         */
        private ProjectsBean projects;
        /**
         * Primitive status, so an absent value reads as 0.
         */
        private int status;

        public String getAppealByName() {
            return appealByName;
        }

        public void setAppealByName(String appealByName) {
            this.appealByName = appealByName;
        }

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

        public String getAppealName() {
            return appealName;
        }

        public void setAppealName(String appealName) {
            this.appealName = appealName;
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

        public String getApproveByName() {
            return approveByName;
        }

        public void setApproveByName(String approveByName) {
            this.approveByName = approveByName;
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

        public String getAuditTurnsPrjId() {
            return auditTurnsPrjId;
        }

        public void setAuditTurnsPrjId(String auditTurnsPrjId) {
            this.auditTurnsPrjId = auditTurnsPrjId;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public ProjectsBean getProjects() {
            return projects;
        }

        public void setProjects(ProjectsBean projects) {
            this.projects = projects;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Static nested, so it can be created without an enclosing ValueBean instance.
         */
        public static class ProjectsBean {
            /**
             * finalScore here is a String, whereas NKApprovalDetailBean uses BigDecimal.
             * Arithmetic needs parsing first: "89.5" becomes 89.5 only after conversion, and a
             * null or non-numeric value fails to parse.
             */
            private String finalScore;
            private String projectName;
            /**
             * regionCheckBy and regionCheckDate are kept as text, and the date is not parsed.
             */
            private String regionCheckBy;
            private String regionCheckDate;

            public String getFinalScore() {
                return finalScore;
            }

            public void setFinalScore(String finalScore) {
                this.finalScore = finalScore;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getRegionCheckBy() {
                return regionCheckBy;
            }

            public void setRegionCheckBy(String regionCheckBy) {
                this.regionCheckBy = regionCheckBy;
            }

            public String getRegionCheckDate() {
                return regionCheckDate;
            }

            public void setRegionCheckDate(String regionCheckDate) {
                this.regionCheckDate = regionCheckDate;
            }
        }
    }
}
