/*
 * Carries one page of approval list rows: a page number plus the row list, each row a flat set of
 * appeal fields. Every getter and setter is a plain pass-through with no checks, so callers see
 * exactly what was stored, including null strings and zero ints.
 */
package com.example.shimaostaff.ckaddpage.approval;

import java.util.List;

public class ApprovalListBean {
    /**
     * page is a primitive int, so an unset page reads as 0.
     */
    private int page;
    /**
     * Null until set, so callers iterating it must handle null separately from an empty page.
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
        private String appealByName;
        private String appealCode;
        /**
         * Dates are plain strings with no parsing or format check here, so any ordering or
         * comparison is up to the caller.
         */
        private String appealDate;
        private String appealName;
        private String appealType;
        private String appealUser;
        private String approveDate;
        private String creationDate;
        /**
         * id is the only field named as an identifier in a row, and nothing here enforces
         * uniqueness across rows.
         */
        private String id;
        private String projectName;
        /**
         * status is an int, so a missing value reads as 0 and cannot be told apart from an
         * explicit 0.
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

        public String getAppealDate() {
            return appealDate;
        }

        public void setAppealDate(String appealDate) {
            this.appealDate = appealDate;
        }

        public String getAppealName() {
            return appealName;
        }

        public void setAppealName(String appealName) {
            this.appealName = appealName;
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

        public String getApproveDate() {
            return approveDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
