/*
 * Describes one response as a status envelope of code, message and state flag around a payload.
 * The payload bundles lists of dimension, item, project and common-issue records with one
 * timestamp. Every class here is a plain holder whose methods each read or write a single field,
 * with no checks or conversion. The nested classes are static, so their instances exist apart from
 * any outer object. Lists are stored and returned as given, so a caller that edits a returned list
 * edits the holder's contents.
 */
package com.ck.internalcontrol.bean;

import com.ck.internalcontrol.database.CommonIssuesData;

import java.util.List;

/**
 * The value field stays null until set, so readers of getValue must handle an absent payload.
 */
public class OfflineTurnsAuditDataBean {

    /**
     * No method ties code to state; each is stored on its own and defaults to 0 or false when
     * never set.
     */
    private int code;
    private String message;
    private boolean state;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * The boolean accessor uses the is-prefix, so the property is named state and pairs with
     * setState.
     */
    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Groups the record lists; any list never set reads as null rather than empty, so check before
     * iterating.
     */
    public static class ValueBean {
        private List<DimetionsBean> dimetions;
        private List<ItemsBean> items;
        private List<ProjectsBean> projects;
        /**
         * One timestamp for the whole payload, separate from the timeStamp field each ItemsBean
         * carries.
         */
        private long timestamp;
        /**
         * Reuses CommonIssuesData from the database package, so these records have the same type
         * that package works with.
         */
        private List<CommonIssuesData> commonIssues;

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this payload.
         */
        public List<DimetionsBean> getDimetions() {
            return dimetions;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Keeps the caller's list reference unchanged; later changes to that list show through
         * getDimetions.
         */
        public void setDimetions(List<DimetionsBean> dimetions) {
            this.dimetions = dimetions;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setProjects(List<ProjectsBean> projects) {
            this.projects = projects;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }


        /**
         * Returns the stored list itself, or null if setCommonIssues was never called.
         */
        public List<CommonIssuesData> getCommonIssues() {
            return commonIssues;
        }

        public void setCommonIssues(List<CommonIssuesData> commonIssues) {
            this.commonIssues = commonIssues;
        }

        /**
         * Record carrying ids, names, a code, scores and statuses for one business dimension,
         * keyed by bizDimId.
         */
        public static class DimetionsBean {
            private String appId;
            /**
             * auditTurnsId and auditTurnsPrjId are public, unlike the other fields, so they can be
             * read and written directly as well as through their accessors.
             */
            public String auditTurnsId;
            public String auditTurnsPrjId;
            private String auditorsName;
            private String bizDimCode;
            private String bizDimId;
            private String bizDimName;
            /**
             * Deduction and no-check or no-review scores are ints that read 0 when never set,
             * while the final scores are Strings that read null, so any numeric use of a final
             * score needs parsing first.
             */
            private int checkDeductScore;
            private int checkStatus;
            private int noCheckScore;
            private int noReviewScore;
            private int reviewDeductScore;
            private String reviewFinalScore;
            private int reviewStatus;
            /**
             * Reads false when never set.
             */
            private boolean localCacheNoUpload;

            public String getAuditorsName() {
                return auditorsName;
            }

            public void setAuditorsName(String auditorsName) {
                this.auditorsName = auditorsName;
            }

            public String getAppId() {
                return appId;
            }

            /**
             * Returns the same public field that callers may also read directly.
             */
            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public String getAuditTurnsPrjId() {
                return auditTurnsPrjId;
            }

            public String getBizDimCode() {
                return bizDimCode;
            }

            public String getBizDimId() {
                return bizDimId;
            }

            public String getBizDimName() {
                return bizDimName;
            }

            public int getCheckDeductScore() {
                return checkDeductScore;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public int getNoCheckScore() {
                return noCheckScore;
            }

            public int getNoReviewScore() {
                return noReviewScore;
            }

            public int getReviewDeductScore() {
                return reviewDeductScore;
            }

            public String getReviewFinalScore() {
                return reviewFinalScore;
            }

            public int getReviewStatus() {
                return reviewStatus;
            }

            /**
             * Returns false unless setLocalCacheNoUpload stored true.
             */
            public boolean isLocalCacheNoUpload() {
                return localCacheNoUpload;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public void setAuditTurnsPrjId(String auditTurnsPrjId) {
                this.auditTurnsPrjId = auditTurnsPrjId;
            }

            public void setBizDimCode(String bizDimCode) {
                this.bizDimCode = bizDimCode;
            }

            public void setBizDimId(String bizDimId) {
                this.bizDimId = bizDimId;
            }

            public void setBizDimName(String bizDimName) {
                this.bizDimName = bizDimName;
            }

            public void setCheckDeductScore(int checkDeductScore) {
                this.checkDeductScore = checkDeductScore;
            }

            /**
             * Declared between methods but still an instance field of this record; like
             * reviewFinalScore it is a String that stays null until set.
             */
            private String checkFinalScore;
            public String getCheckFinalScore() {
                return checkFinalScore;
            }

            public void setCheckFinalScore(String checkFinalScore) {
                this.checkFinalScore = checkFinalScore;
            }
            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setLocalCacheNoUpload(boolean localCacheNoUpload) {
                this.localCacheNoUpload = localCacheNoUpload;
            }

            public void setNoCheckScore(int noCheckScore) {
                this.noCheckScore = noCheckScore;
            }

            public void setNoReviewScore(int noReviewScore) {
                this.noReviewScore = noReviewScore;
            }

            public void setReviewDeductScore(int reviewDeductScore) {
                this.reviewDeductScore = reviewDeductScore;
            }

            public void setReviewFinalScore(String reviewFinalScore) {
                this.reviewFinalScore = reviewFinalScore;
            }

            public void setReviewStatus(int reviewStatus) {
                this.reviewStatus = reviewStatus;
            }
        }

        /**
         * Record for one item with its check and review results, scores and flags.
         */
        public static class ItemsBean {
            /**
             * appId has accessors, but auditTurnsId, auditTurnsPrjId and bizDimId have none in
             * this class and are reached only as public fields.
             */
            public String appId;
            public String auditTurnsId;
            public String auditTurnsPrjId;
            public String bizDimId;
            private String checkBy;
            private String checkComment;
            private String checkDate;
            /**
             * The deduction scores are boxed Integer, so they can be null where the int scores
             * read 0; unboxing a null into an int throws NullPointerException.
             */
            private Integer checkDeductScore;
            private String checkPictures;
            private int commonRate;
            private String funcDimId;//功能维度id
            private String funcDimName;//功能维度名称
            private int isCommonIssue;
            private String itemCode;
            private String itemId;
            private int noCheckScore;
            private int noReviewScore;
            /**
             * The old scores are separate fields; nothing here copies the current scores into
             * them.
             */
            private int oldDeductScore;
            private int oldNoCheckScore;
            private String reviewBy;
            private String reviewComment;
            private String reviewDate;
            private Integer reviewDeductScore;
            private String reviewPictures;
            private int settingScore;
            /**
             * Spelled timeStamp, so its accessors are getTimeStamp and setTimeStamp, unlike
             * timestamp in ValueBean.
             */
            private long timeStamp;
            private int turnsFlag;

            /**
             * doReviewCheck and doCheck start at 1, unlike the other int fields, which start at 0,
             * so a record that never has them set keeps 1.
             */
            private int doReviewCheck = 1;
            private int doCheck = 1;

            /**
             * Reads false when never set.
             */
            private boolean localCacheNoUpload;

            public String getFuncDimName() {
                return funcDimName;
            }

            public void setFuncDimName(String funcDimName) {
                this.funcDimName = funcDimName;
            }
            public String getFuncDimId() {
                return funcDimId;
            }

            public void setFuncDimId(String funcDimId) {
                this.funcDimId = funcDimId;
            }

            public int getCommonRate() {
                return commonRate;
            }

            public void setCommonRate(int commonRate) {
                this.commonRate = commonRate;
            }
            public String getAppId() {
                return appId;
            }

            public String getCheckBy() {
                return checkBy;
            }

            public String getCheckComment() {
                return checkComment;
            }

            public String getCheckDate() {
                return checkDate;
            }

            /**
             * May return null; keep the result as an Integer or check it before unboxing.
             */
            public Integer getCheckDeductScore() {
                return checkDeductScore;
            }

            /**
             * Accepts null, which leaves the score absent rather than 0.
             */
            public void setCheckDeductScore(Integer checkDeductScore) {
                this.checkDeductScore = checkDeductScore;
            }

            public String getCheckPictures() {
                return checkPictures;
            }

            /**
             * Returns 1 unless setDoCheck stored another value.
             */
            public int getDoCheck() {
                return doCheck;
            }

            /**
             * Returns 1 unless setDoReviewCheck stored another value.
             */
            public int getDoReviewCheck() {
                return doReviewCheck;
            }

            public int getIsCommonIssue() {
                return isCommonIssue;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemId() {
                return itemId;
            }

            public int getNoCheckScore() {
                return noCheckScore;
            }

            public int getNoReviewScore() {
                return noReviewScore;
            }

            public int getOldDeductScore() {
                return oldDeductScore;
            }

            public int getOldNoCheckScore() {
                return oldNoCheckScore;
            }

            public String getReviewBy() {
                return reviewBy;
            }

            public String getReviewComment() {
                return reviewComment;
            }

            public String getReviewDate() {
                return reviewDate;
            }

            public String getReviewPictures() {
                return reviewPictures;
            }

            public int getSettingScore() {
                return settingScore;
            }

            /**
             * Per-item value, separate from the payload timestamp.
             */
            public long getTimeStamp() {
                return timeStamp;
            }

            public int getTurnsFlag() {
                return turnsFlag;
            }

            public boolean isLocalCacheNoUpload() {
                return localCacheNoUpload;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setCheckBy(String checkBy) {
                this.checkBy = checkBy;
            }

            public void setCheckComment(String checkComment) {
                this.checkComment = checkComment;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            public void setCheckPictures(String checkPictures) {
                this.checkPictures = checkPictures;
            }

            public void setDoCheck(int doCheck) {
                this.doCheck = doCheck;
            }

            public void setDoReviewCheck(int doReviewCheck) {
                this.doReviewCheck = doReviewCheck;
            }

            public void setIsCommonIssue(int isCommonIssue) {
                this.isCommonIssue = isCommonIssue;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setLocalCacheNoUpload(boolean localCacheNoUpload) {
                this.localCacheNoUpload = localCacheNoUpload;
            }

            public void setNoCheckScore(int noCheckScore) {
                this.noCheckScore = noCheckScore;
            }

            public void setNoReviewScore(int noReviewScore) {
                this.noReviewScore = noReviewScore;
            }

            public void setOldDeductScore(int oldDeductScore) {
                this.oldDeductScore = oldDeductScore;
            }

            public void setOldNoCheckScore(int oldNoCheckScore) {
                this.oldNoCheckScore = oldNoCheckScore;
            }

            public void setReviewBy(String reviewBy) {
                this.reviewBy = reviewBy;
            }

            public void setReviewComment(String reviewComment) {
                this.reviewComment = reviewComment;
            }

            public void setReviewDate(String reviewDate) {
                this.reviewDate = reviewDate;
            }

            /**
             * May return null, as with getCheckDeductScore.
             */
            public Integer getReviewDeductScore() {
                return reviewDeductScore;
            }

            /**
             * Accepts null, which leaves the review score absent.
             */
            public void setReviewDeductScore(Integer reviewDeductScore) {
                this.reviewDeductScore = reviewDeductScore;
            }

            public void setReviewPictures(String reviewPictures) {
                this.reviewPictures = reviewPictures;
            }

            public void setSettingScore(int settingScore) {
                this.settingScore = settingScore;
            }

            public void setTimeStamp(long timeStamp) {
                this.timeStamp = timeStamp;
            }

            public void setTurnsFlag(int turnsFlag) {
                this.turnsFlag = turnsFlag;
            }
        }

        /**
         * Project record whose ids, names, codes and types are Strings; whetherCheck is its one
         * int field.
         */
        public static class ProjectsBean {
            /**
             * Here auditTurnsId and auditTurnsPrjId are private and reached only through
             * accessors, unlike the public fields of the same names in DimetionsBean and
             * ItemsBean.
             */
            private String auditTurnsId;
            private String auditTurnsPrjId;
            private String auditType;
            private String auditorsName;
            private String checkType;
            private String pmName;
            private String projectCode;
            private String projectName;
            private String projectType;
            private int whetherCheck;

            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public String getAuditTurnsPrjId() {
                return auditTurnsPrjId;
            }

            public String getAuditType() {
                return auditType;
            }

            public String getAuditorsName() {
                return auditorsName;
            }

            public String getCheckType() {
                return checkType;
            }

            public String getPmName() {
                return pmName;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectType() {
                return projectType;
            }

            /**
             * Returns 0 when never set.
             */
            public int getWhetherCheck() {
                return whetherCheck;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public void setAuditTurnsPrjId(String auditTurnsPrjId) {
                this.auditTurnsPrjId = auditTurnsPrjId;
            }

            public void setAuditType(String auditType) {
                this.auditType = auditType;
            }

            public void setAuditorsName(String auditorsName) {
                this.auditorsName = auditorsName;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public void setPmName(String pmName) {
                this.pmName = pmName;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectType(String projectType) {
                this.projectType = projectType;
            }

            public void setWhetherCheck(int whetherCheck) {
                this.whetherCheck = whetherCheck;
            }
        }
    }
}
