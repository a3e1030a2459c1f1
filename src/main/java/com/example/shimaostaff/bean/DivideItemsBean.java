/*
 * Holds one response made of a success flag, a message and a list of item rows. Each ValueBean row
 * describes one item: its identifiers, dimension and sub-dimension labels, grading text and
 * targets, the results of the first check and of the review, appeal data and attached pictures. No
 * values are computed here except in three deduction getters, which turn a missing value into 0.0
 * so callers can add or subtract them directly. Every other field comes back exactly as last set,
 * null included. The outer list and the per-item picture list are stored by reference, as passed
 * in.
 */
package com.example.shimaostaff.bean;

import com.ck.internalcontrol.bean.phasell.ApplyFileBean;

import java.util.List;

public class DivideItemsBean {

    /**
     * This is a primitive flag, so it reads false until setState is called, the same as an
     * explicit false.
     */
    private boolean state;
    private String message;
    /**
     * It stays null until setValue runs, so getValue can return null rather than an empty list;
     * check for null before iterating.
     */
    private List<ValueBean> value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        // Stores the list reference as given, so later changes to the caller's list show through
        // getValue, and a null argument is kept as null.
        this.value = value;
    }

    /**
     * One item row: the identifiers id, turnsId, turnsDivideId, itemId and itemCode, then the
     * descriptive labels, the check results, the review results and the appeal fields. Only the
     * deduction getters change a value on the way out.
     */
    public static class ValueBean {

        private String id;
        private String turnsId;
        private String turnsDivideId;
        private String itemId;
        private String itemCode;
        private String dimId;
        private String dimName;
        private String funId;
        private String funName;
        /**
         * settingScore, doCheck, checkNum and doReviewCheck are boxed Doubles with plain getters,
         * so they can be null. Unboxing one of them, for example in a sum, throws
         * NullPointerException when it is unset.
         */
        private Double settingScore;
        private Double doCheck;
        private Double checkNum;
        private Double checkDeductScore;
        private String checkComment;
        private Double doReviewCheck;
        private Double reviewDeductScore;
        /**
         * reviewPictures and checkPictures are single strings, not lists; this class does not
         * split them into separate entries.
         */
        private String reviewPictures;
        private String reviewComment;
        private String reviewBy;
        private String reviewDate;
        private String sn;
        private String subDimId;
        private String subDimCode;
        private String subDimName;
        private String sampling;
        private String standardsOfGrading;
        private String targetOne;
        private String targetTwo;
        private String targetThree;
        private String itemType;
        /**
         * fullMarks is held as text, unlike the Double settingScore, so any arithmetic on it needs
         * parsing first.
         */
        private String fullMarks;
        private String surveyMethod;
        private String remark;
        private String itemShowClose;
        private String appealUrl;
        private String appealRemark;
        private String checkPictures;
        /**
         * Primitive flag that defaults to false; only setShow changes it.
         */
        private boolean show;
        private Double checkDeductScoreAgain;//申诉复议扣分
        /**
         * These ApplyFileBean entries are kept apart from the checkPictures and reviewPictures
         * strings, and the list is null until setPicBeanList is called.
         */
        private List<ApplyFileBean> picBeanList;

        public Double getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(Double checkNum) {
            this.checkNum = checkNum;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getCheckPictures() {
            return checkPictures;
        }

        public void setCheckPictures(String checkPictures) {
            this.checkPictures = checkPictures;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemShowClose() {
            return itemShowClose;
        }

        public void setItemShowClose(String itemShowClose) {
            this.itemShowClose = itemShowClose;
        }

        public String getAppealRemark() {
            return appealRemark;
        }

        public void setAppealRemark(String appealRemark) {
            this.appealRemark = appealRemark;
        }

        public String getAppealUrl() {
            return appealUrl;
        }

        public void setAppealUrl(String appealUrl) {
            this.appealUrl = appealUrl;
        }

        public List<ApplyFileBean> getPicBeanList() {
            return picBeanList;
        }

        public void setPicBeanList(List<ApplyFileBean> picBeanList) {
            // Keeps the caller's list object itself, so adding to or clearing that list afterwards
            // changes what getPicBeanList returns.
            this.picBeanList = picBeanList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTurnsId() {
            return turnsId;
        }

        public void setTurnsId(String turnsId) {
            this.turnsId = turnsId;
        }

        public String getTurnsDivideId() {
            return turnsDivideId;
        }

        public void setTurnsDivideId(String turnsDivideId) {
            this.turnsDivideId = turnsDivideId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getDimId() {
            return dimId;
        }

        public void setDimId(String dimId) {
            this.dimId = dimId;
        }

        public String getDimName() {
            return dimName;
        }

        public void setDimName(String dimName) {
            this.dimName = dimName;
        }

        public String getFunId() {
            return funId;
        }

        public void setFunId(String funId) {
            this.funId = funId;
        }

        public String getFunName() {
            return funName;
        }

        public void setFunName(String funName) {
            this.funName = funName;
        }


        public Double getSettingScore() {
            return settingScore;
        }

        public void setSettingScore(Double settingScore) {
            this.settingScore = settingScore;
        }

        public Double getDoCheck() {
            return doCheck;
        }

        public void setDoCheck(Double doCheck) {
            this.doCheck = doCheck;
        }

        public Double getCheckDeductScoreAgain() {
            // A null value is reported as 0.0, so this getter cannot tell "never set" from "set to
            // zero": setCheckDeductScoreAgain(null) followed by a read gives 0.0.
            if (checkDeductScoreAgain == null) return 0D;
            return checkDeductScoreAgain;
        }

        public void setCheckDeductScoreAgain(Double checkDeductScoreAgain) {
            this.checkDeductScoreAgain = checkDeductScoreAgain;
        }

        public Double getCheckDeductScore() {
            // Null maps to 0.0 so totals can be formed without checks. With checkDeductScore null
            // and reviewDeductScore 1.5, getCheckDeductScore() + getReviewDeductScore() yields 1.5
            // instead of throwing.
            if (checkDeductScore == null) {
                return 0D;
            }
            return checkDeductScore;
        }

        public void setCheckDeductScore(Double checkDeductScore) {
            this.checkDeductScore = checkDeductScore;
        }

        public String getCheckComment() {
            return checkComment;
        }

        public void setCheckComment(String checkComment) {
            this.checkComment = checkComment;
        }

        public Double getDoReviewCheck() {
            return doReviewCheck;
        }

        public void setDoReviewCheck(Double doReviewCheck) {
            this.doReviewCheck = doReviewCheck;
        }

        public Double getReviewDeductScore() {
            // Same null-to-zero rule as getCheckDeductScore; the field itself still holds null,
            // and only the returned value differs.
            if (reviewDeductScore == null) {
                return 0D;
            }
            return reviewDeductScore;
        }

        public void setReviewDeductScore(Double reviewDeductScore) {
            this.reviewDeductScore = reviewDeductScore;
        }

        public String getReviewPictures() {
            return reviewPictures;
        }

        public void setReviewPictures(String reviewPictures) {
            this.reviewPictures = reviewPictures;
        }

        public String getReviewComment() {
            return reviewComment;
        }

        public void setReviewComment(String reviewComment) {
            this.reviewComment = reviewComment;
        }

        public String getReviewBy() {
            return reviewBy;
        }

        public void setReviewBy(String reviewBy) {
            this.reviewBy = reviewBy;
        }

        /**
         * Dates are kept as plain strings, with no parsing or format check here.
         */
        public String getReviewDate() {
            return reviewDate;
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
        }


        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSubDimId() {
            return subDimId;
        }

        public void setSubDimId(String subDimId) {
            this.subDimId = subDimId;
        }

        public String getSubDimCode() {
            return subDimCode;
        }

        public void setSubDimCode(String subDimCode) {
            this.subDimCode = subDimCode;
        }

        public String getSubDimName() {
            return subDimName;
        }

        public void setSubDimName(String subDimName) {
            this.subDimName = subDimName;
        }

        public String getSampling() {
            return sampling;
        }

        public void setSampling(String sampling) {
            this.sampling = sampling;
        }

        public String getStandardsOfGrading() {
            return standardsOfGrading;
        }

        public void setStandardsOfGrading(String standardsOfGrading) {
            this.standardsOfGrading = standardsOfGrading;
        }

        public String getTargetOne() {
            return targetOne;
        }

        public void setTargetOne(String targetOne) {
            this.targetOne = targetOne;
        }

        public String getTargetTwo() {
            return targetTwo;
        }

        public void setTargetTwo(String targetTwo) {
            this.targetTwo = targetTwo;
        }

        public String getTargetThree() {
            return targetThree;
        }

        public void setTargetThree(String targetThree) {
            this.targetThree = targetThree;
        }

        public String getFullMarks() {
            return fullMarks;
        }

        public void setFullMarks(String fullMarks) {
            this.fullMarks = fullMarks;
        }

        public String getSurveyMethod() {
            return surveyMethod;
        }

        public void setSurveyMethod(String surveyMethod) {
            this.surveyMethod = surveyMethod;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
