/*
 * Models a paged list of appeal records. The outer object holds a ValueBean with a page number and
 * a list of RowsBean rows. Each row carries appeal, audit and divide names, times and several ids
 * as strings, plus a nullable Integer listType and a primitive int status. Callers step through
 * getValue(), getRows() and each row, and any level may be null until set.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class ThirdCheckBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * page is a primitive int that defaults to 0; rows may be null or empty.
     */
    public static class ValueBean {
        private int page;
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

        /**
         * One appeal row; nothing here validates its fields or links its ids.
         */
        public static class RowsBean {
            private String appealCode;
            private String appealName;
            /**
             * Both times are kept as unparsed Strings, so any ordering or date arithmetic needs
             * parsing first.
             */
            private String appealTime;
            private String approveTime;
            private String auditTypeName;
            private String divideName;
            /**
             * id, turnsDividesId and turnsId are distinct identifiers held as plain strings.
             */
            private String id;
            /**
             * Boxed Integer, so it can be null when never set, and unboxing it into an int without
             * a null check throws NullPointerException.
             */
            private Integer listType;
            /**
             * Primitive int, so an absent status reads as 0 and can't be told apart from a real 0.
             */
            private int status;
            private String turnsDividesId;
            private String turnsId;

            public String getAppealCode() {
                return appealCode;
            }

            public void setAppealCode(String appealCode) {
                this.appealCode = appealCode;
            }

            public String getAppealName() {
                return appealName;
            }

            public void setAppealName(String appealName) {
                this.appealName = appealName;
            }

            public String getAppealTime() {
                return appealTime;
            }

            public void setAppealTime(String appealTime) {
                this.appealTime = appealTime;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public String getAuditTypeName() {
                return auditTypeName;
            }

            public void setAuditTypeName(String auditTypeName) {
                this.auditTypeName = auditTypeName;
            }

            public String getDivideName() {
                return divideName;
            }

            public void setDivideName(String divideName) {
                this.divideName = divideName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Integer getListType() {
                return listType;
            }

            public void setListType(Integer listType) {
                this.listType = listType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTurnsDividesId() {
                return turnsDividesId;
            }

            public void setTurnsDividesId(String turnsDividesId) {
                this.turnsDividesId = turnsDividesId;
            }

            public String getTurnsId() {
                return turnsId;
            }

            public void setTurnsId(String turnsId) {
                this.turnsId = turnsId;
            }
        }
    }
}
