package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetScoreResp {
    private String checkComment;
    private String checkDeductScore;
    private String checkPictures;
    private int doReviewCheck;
    private String reviewComment;
    private String reviewDeductScore;
    private String settingScore;

    public String getCheckComment() {
        return checkComment;
    }

    public String getCheckDeductScore() {
        return checkDeductScore;
    }

    public String getCheckPictures() {
        return checkPictures;
    }

    public int getDoReviewCheck() {
        return doReviewCheck;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public String getReviewDeductScore() {
        return reviewDeductScore;
    }

    public String getSettingScore() {
        return settingScore;
    }
}
