/*
 * Holds one page of check results: the outer bean pairs a state flag with a ValueBean, which
 * carries a page number and a list of RowsBean entries. Each row is a flat record holding a score,
 * an audit type, a division name, a year, turn identifiers, two URLs and two status codes. Setters
 * store references as given, so the rows list is shared with whoever passed it in.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class QualityCheckOtherBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Same page-and-rows shape as PGDListBean.PageBean, but declared separately with its own row
     * type, so the two types cannot be used in place of each other.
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

        public static class RowsBean {
            private String auditType;
            /**
             * checkUrl and checkRemarkUrl are plain Strings with no format check.
             */
            private String checkRemarkUrl;
            private String checkUrl;
            /**
             * complainStatus is a primitive int and reads 0 when unset, so 0 cannot be told apart
             * from absent; listType, by contrast, is an Integer and can be null.
             */
            private int complainStatus;
            private String confirmEndTime;
            private String divideName;
            /**
             * finalScore is held as text, so any numeric comparison or sum needs a parse that can
             * fail on null or non-numeric text.
             */
            private String finalScore;
            private String id;
            private String targetYear;
            private String turnsId;
            private String turnsNo;
            /**
             * Unboxing getListType() into an int throws NullPointerException when the value was
             * never set, so compare it against null first.
             */
            private Integer listType;

            public String getAuditType() {
                return auditType;
            }

            public void setAuditType(String auditType) {
                this.auditType = auditType;
            }

            public String getCheckRemarkUrl() {
                return checkRemarkUrl;
            }

            public void setCheckRemarkUrl(String checkRemarkUrl) {
                this.checkRemarkUrl = checkRemarkUrl;
            }

            public String getCheckUrl() {
                return checkUrl;
            }

            public void setCheckUrl(String checkUrl) {
                this.checkUrl = checkUrl;
            }

            public int getComplainStatus() {
                return complainStatus;
            }

            public void setComplainStatus(int complainStatus) {
                this.complainStatus = complainStatus;
            }

            public String getConfirmEndTime() {
                return confirmEndTime;
            }

            public void setConfirmEndTime(String confirmEndTime) {
                this.confirmEndTime = confirmEndTime;
            }

            public String getDivideName() {
                return divideName;
            }

            public void setDivideName(String divideName) {
                this.divideName = divideName;
            }

            public String getFinalScore() {
                return finalScore;
            }

            public void setFinalScore(String finalScore) {
                this.finalScore = finalScore;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTargetYear() {
                return targetYear;
            }

            public void setTargetYear(String targetYear) {
                this.targetYear = targetYear;
            }

            public String getTurnsId() {
                return turnsId;
            }

            public void setTurnsId(String turnsId) {
                this.turnsId = turnsId;
            }

            public String getTurnsNo() {
                return turnsNo;
            }

            public void setTurnsNo(String turnsNo) {
                this.turnsNo = turnsNo;
            }

            public Integer getListType() {
                return listType;
            }

            public void setListType(Integer listType) {
                this.listType = listType;
            }
        }
    }
}
