/*
 * Holds one page of a paged project list as read from a response: total counts every matching
 * entry, while rows carries only this page. Both classes expose getters only, so their values come
 * solely from parsing. A new instance starts with total 0 and rows null. Only the nested RowsBean
 * is Serializable; the page wrapper itself cannot go into a Bundle.
 */
package com.ck.internalcontrol.bean.phasell;

import java.io.Serializable;
import java.util.List;

/**
 * 二期内控项目列表（getPhasellPageList）。RowsBean 经 Intent/Bundle 传给详情页。
 */
public class PhasellListBean {
    /**
     * This is the overall count, not rows.size(); e.g. 45 matches shown 20 at a time give total 45
     * but 20 rows.
     */
    private int total;
    /**
     * Null when the response has no rows, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String id;
        private String projectId;
        private String projectName;
        private String turnsId;
        private String turnsNo;
        private int targetYear;
        private String endDate;
        /**
         * 0 未开始，1 自检中，2~4 区域检查及之后
         */
        private int checkStatus;
        private int reviewStatus;
        private int complainStatus;
        private int confirmStatus;
        private int finalStatus;
        private String regionFlag;
        /**
         * Both scores are text, not numbers, so they must be parsed before any arithmetic, with
         * null or empty values handled.
         */
        private String selfCheckScore;
        private String finalScore;

        public String getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getTurnsId() {
            return turnsId;
        }

        public String getTurnsNo() {
            return turnsNo;
        }

        public int getTargetYear() {
            return targetYear;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public int getComplainStatus() {
            return complainStatus;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public int getFinalStatus() {
            return finalStatus;
        }

        public String getRegionFlag() {
            return regionFlag;
        }

        public String getSelfCheckScore() {
            return selfCheckScore;
        }

        public String getFinalScore() {
            return finalScore;
        }
    }
}
