/*
 * Models a response envelope with a result code, message, timestamp and state flag around a list
 * of ValueBean records. Each ValueBean holds one record: ids and numbers, project name and target
 * year, several integer status codes, audit and check types, dates, a level and score strings.
 * Only the inner record is Serializable, so single items can go through Java serialization while
 * the envelope cannot.
 */
package com.ck.internalcontrol.bean;

import java.io.Serializable;
import java.util.List;

public class MainListBean {

    private int code;
    private String message;
    private long timestamp;
    private boolean state;
    /**
     * Null until set, so callers must handle null as well as an empty list before reading
     * elements.
     */
    private List<ValueBean> value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isState() {
        return state;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * With Serializable and no serialVersionUID, the JVM computes the id from the class shape.
     * Adding, removing or retyping a field therefore makes earlier serialized instances
     * unreadable. Every field type here (long, int, String) is itself serializable.
     */
    public static class ValueBean implements Serializable {

        /**
         * The numeric id is a long, while turnsId, projectId and turnsProjectsId are strings;
         * nothing in this class converts between the two kinds.
         */
        private long id;
        private String turnsId;
        private String turnsNo;
        private String projectId;
        private String projectName;
        private String targetYear;
        /**
         * The status fields and goReview are primitive ints, so an unset value reads as 0, and no
         * range or allowed set of codes is enforced here.
         */
        private int checkStatus;
        private int reviewStatus;
        private int scoreStatus;
        private int confirmStatus;
        private int complainStatus;
        private int status;
        private String turnsProjectsId;
        private int goReview;
        private String auditType;
        private String score;    //分数
        /**
         * checkType and auditType are free strings here, unlike the boolean checkType in
         * BillRemarkBean, and no mapping between the two exists in these classes.
         */
        private String checkType;
        /**
         * Dates are kept as unparsed strings, and this class does no formatting or comparison of
         * them.
         */
        private String checkDate;
        private String checkLevel;
        /**
         * finalScore is stored apart from score, and nothing here derives one from the other, so
         * each must be set on its own.
         */
        private String finalScore;
        private String confirmDate;

        public String getCheckLevel() {
            return checkLevel;
        }

        public void setCheckLevel(String checkLevel) {
            this.checkLevel = checkLevel;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getAuditType() {
            return auditType;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCheckType() {
            return checkType;
        }

        public int getComplainStatus() {
            return complainStatus;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public int getGoReview() {
            return goReview;
        }

        public long getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public String getScore() {
            return score;
        }

        public int getScoreStatus() {
            return scoreStatus;
        }

        public int getStatus() {
            return status;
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

        public String getTurnsProjectsId() {
            return turnsProjectsId;
        }

        public void setAuditType(String auditType) {
            this.auditType = auditType;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public void setComplainStatus(int complainStatus) {
            this.complainStatus = complainStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setGoReview(int goReview) {
            this.goReview = goReview;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreStatus(int scoreStatus) {
            this.scoreStatus = scoreStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTargetYear(String targetYear) {
            this.targetYear = targetYear;
        }

        public void setTurnsId(String turnsId) {
            this.turnsId = turnsId;
        }

        public void setTurnsNo(String turnsNo) {
            this.turnsNo = turnsNo;
        }

        public void setTurnsProjectsId(String turnsProjectsId) {
            this.turnsProjectsId = turnsProjectsId;
        }

        public String getFinalScore() {
            return finalScore;
        }

        public void setFinalScore(String finalScore) {
            this.finalScore = finalScore;
        }

        public String getConfirmDate() {
            return confirmDate;
        }

        public void setConfirmDate(String confirmDate) {
            this.confirmDate = confirmDate;
        }
    }
}
