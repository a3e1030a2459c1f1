package com.example.shimaostaff.bean;

import java.util.List;

public class InsideCheckOtherBean {
    private int page;
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String auditType;
        private int checkStatus;
        private int complainStatus;
        private int confirmStatus;
        private String divideName;
        private Double finalScore;
        private String id;
        private Double reviewScore;
        private int reviewStatus;
        private String targetYear;
        private String turnsId;
        private String turnsNo;

        public String getAuditType() {
            return auditType;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public int getComplainStatus() {
            return complainStatus;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public String getDivideName() {
            return divideName;
        }

        public Double getFinalScore() {
            return finalScore;
        }

        public String getId() {
            return id;
        }

        public Double getReviewScore() {
            return reviewScore;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public String getTargetYear() {
            return targetYear;
        }

        public String getTurnsId() {
            return turnsId;
        }

        public String getTurnsNo() {
            return turnsNo;
        }
    }
}
