/*
 * Holds a score result whose deduction and setting scores are strings, so any arithmetic needs
 * parsing by the caller; doReviewCheck is the only numeric field.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetScoreResp {
    private String checkComment;
    private String checkDeductScore;
    /**
     * A single string rather than a list; this class does not split it.
     */
    private String checkPictures;
    /**
     * An int defaults to 0 when never set, while the string fields default to null, so a caller
     * cannot tell an unset value from an explicit 0.
     */
    private int doReviewCheck;
    private String reviewComment;
    private String reviewDeductScore;
    private String settingScore;

    public String getCheckComment() {
        return checkComment;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public String getCheckDeductScore() {
        return checkDeductScore;
    }

    public void setCheckDeductScore(String checkDeductScore) {
        this.checkDeductScore = checkDeductScore;
    }

    public String getCheckPictures() {
        return checkPictures;
    }

    public void setCheckPictures(String checkPictures) {
        this.checkPictures = checkPictures;
    }

    public int getDoReviewCheck() {
        return doReviewCheck;
    }

    public void setDoReviewCheck(int doReviewCheck) {
        this.doReviewCheck = doReviewCheck;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public String getReviewDeductScore() {
        return reviewDeductScore;
    }

    public void setReviewDeductScore(String reviewDeductScore) {
        this.reviewDeductScore = reviewDeductScore;
    }

    public String getSettingScore() {
        return settingScore;
    }

    public void setSettingScore(String settingScore) {
        this.settingScore = settingScore;
    }
}
