/*
 * Holds a page number and a list of check rows. Each Serializable RowsBean mixes string
 * identifiers, int status codes and nullable Double scores, all with plain accessors that store
 * values unchanged. The outer class is not Serializable, so only rows can go through Java
 * serialization.
 */
package com.example.shimaostaff.bean;

import java.io.Serializable;
import java.util.List;

public class InsideCheckOtherBean {
    /**
     * Primitive int, so it reads 0 when never set.
     */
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
     * No serialVersionUID is declared, so any field change alters the computed one, and rows
     * serialized earlier stop deserializing.
     */
    public static class RowsBean implements Serializable {
        private String auditType;
        /**
         * The four status fields are primitive ints: an unset status reads 0, and no allowed range
         * is enforced here.
         */
        private int checkStatus;
        private int complainStatus;
        private int confirmStatus;
        private String divideName;
        /**
         * Boxed Double, so a missing score stays null. Unboxing it into a double, as in double s =
         * getFinalScore(), throws NullPointerException.
         */
        private Double finalScore;
        private String id;
        /**
         * Nullable like finalScore, so it needs a null check before any arithmetic.
         */
        private Double reviewScore;
        private int reviewStatus;
        /**
         * The year is kept as a String, so numeric comparison needs parsing.
         */
        private String targetYear;
        /**
         * turnsId and turnsNo are separate strings; nothing here keeps them consistent.
         */
        private String turnsId;
        private String turnsNo;

        public String getAuditType() {
            return auditType;
        }

        public void setAuditType(String auditType) {
            this.auditType = auditType;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getComplainStatus() {
            return complainStatus;
        }

        public void setComplainStatus(int complainStatus) {
            this.complainStatus = complainStatus;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public String getDivideName() {
            return divideName;
        }

        public void setDivideName(String divideName) {
            this.divideName = divideName;
        }

        public Double getFinalScore() {
            return finalScore;
        }

        public void setFinalScore(Double finalScore) {
            this.finalScore = finalScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Double getReviewScore() {
            return reviewScore;
        }

        public void setReviewScore(Double reviewScore) {
            this.reviewScore = reviewScore;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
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
    }
}
